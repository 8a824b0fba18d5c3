// Stand-in for B4A's OkHttpUtils2 library (its HttpUtils2Service): runs the jobs off the main thread and hands
// each finished job to its target's JobDone sub.
package valvinix.moalem.valvinix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service extends Service {
    public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
    private static int taskCounter;
    private static ExecutorService executor;

    public static Class<?> getObject() {
        return httputils2service.class;
    }

    public static String _process_globals() throws Exception {
        _taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
        _taskidtojob.Initialize();
        return "";
    }

    /** Sends the job's request in the background; its answer is handed back on the main thread. */
    public static String _submitjob(final httpjob _job) {
        if (executor == null) executor = Executors.newCachedThreadPool();
        final int taskId = ++taskCounter;
        _taskidtojob.Put(taskId, _job);
        final OkHttpClientWrapper.OkHttpRequest req = _job._getrequest();
        executor.execute(() -> {
            OkHttpClientWrapper.OkHttpResponse res = null;
            String error = "";
            try {
                res = new OkHttpClientWrapper().Execute(req);
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            final OkHttpClientWrapper.OkHttpResponse response = res;
            final String errorMessage = error;
            BA.handler().post(() -> _completejob(taskId, response, errorMessage));
        });
        return "";
    }

    private static void _completejob(int taskId, OkHttpClientWrapper.OkHttpResponse res, String error) {
        httpjob job = (httpjob) _taskidtojob.Remove(taskId);
        if (job == null) return;
        // The job keeps the response object itself; the real service first saves the answer to a
        // file.
        job._response = res;
        job._success = res != null && res.StatusCode >= 200 && res.StatusCode < 300;
        job._errormessage = res == null ? error : job._success ? "" : new String(res.body, java.nio.charset.StandardCharsets.UTF_8);
        Common.CallSubDelayed2(job.getBA(), job._target, "JobDone", job);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
