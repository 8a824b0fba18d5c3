/*
 * Creating the screen builds the top panel and shows the amount due. That amount is
 * mcode._mablaghkolfaktor followed by the unit mcode._vahedpool. Both buttons ask
 * service_conection to run LoadSendFaktor, with False for pay on delivery and True for online
 * payment. _pay sends the static _orderid and the total to the gateway, and passes a returned pay
 * id on to UpdatePayId. _orderid must therefore be set before _pay runs. _nextpage empties the
 * cart table, resets the total to zero, and returns to act_home.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The payment: the order is sent to be paid on delivery, or online through the bank's gateway. */
public class act_selpayment extends B4AActivity {
	public static act_selpayment mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_selpayment.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmablagh = null;
public static long _orderid = 0L;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"پرداخت");
mostCurrent._top._getbody().LoadLayout("l_selpayment",mostCurrent.activityBA);
// NumberFormat2 with no decimals and grouping on turns 1250000 into "1,250,000" before the unit is
// appended.
mostCurrent._lblmablagh.setText(BA.ObjectToCharSequence("مبلغ قابل پرداخت : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mcode._mablaghkolfaktor,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mcode._vahedpool));
return "";
}
public static String  _activity_resume() throws Exception{
// The panel is refreshed each time the screen comes back to the front.
mostCurrent._top._refresh();
return "";
}
public static String  _btnoffline_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(service_conection.getObject()),"LoadSendFaktor",(Object)(anywheresoftware.b4a.keywords.Common.False));
return "";
}
public static String  _btnonline_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(service_conection.getObject()),"LoadSendFaktor",(Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
/** The order is at the store: the gateway is asked to pay it. */
public static String  _pay() throws Exception{
// An empty pay id counts as a failed payment. In that case UpdatePayId is not called and the cart
// is left as it is.
String _payid = bank.PaymentGateway.pay(_orderid,mcode._mablaghkolfaktor);
anywheresoftware.b4a.objects.collections.Map _m = null;
if ((_payid).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پرداخت انجام نشد"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// Both ids travel in one map because CallSubDelayed2 passes a single argument.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("orderId"),(Object)(_orderid));
_m.Put((Object)("payId"),(Object)(_payid));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(service_conection.getObject()),"UpdatePayId",(Object)(_m));
return "";
}
public static String  _nextpage() throws Exception{
// The cart rows in TblSabad are deleted before leaving, so the next order starts empty.
mcode._saveupdate(mostCurrent.activityBA,"Delete From TblSabad");
// The total is reset as well, so the payment screen would show 0 until a new cart is priced.
mcode._mablaghkolfaktor = (long) (0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما با موفقیت ثبت شد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_home.getObject()));
mostCurrent._activity.Finish();
return "";
}
}
