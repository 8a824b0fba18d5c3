// Stand-in for the bank's payment gateway (the online payment an order is handed to), which can't be had:
// it answers "not paid" to every payment, unless a test's own call has set the next one as paid.
package bank;

public final class PaymentGateway {
    private static String next = "";

    /** For a test: the next payment asked for is paid, with this payment id. */
    public static void payNext(String payId) {
        next = payId;
    }

    /** Pays the order's amount: the payment id, or "" when it is not paid. */
    public static String pay(long orderId, long amount) {
        String payId = next;
        next = "";
        return payId;
    }
}
