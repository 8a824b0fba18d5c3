// Stand-in for B4A's OkHttpUtils2 library (its HttpJob class): one HTTP request and its answer.
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _target;
    OkHttpClientWrapper.OkHttpRequest _req;
    OkHttpClientWrapper.OkHttpResponse _response;

    BA getBA() {
        return ba;
    }

    public String _initialize(BA _ba, String _name, Object _targetmodule) {
        ba = new BA(_ba, this, null, "valvinix.moalem.valvinix.httpjob");
        _jobname = _name;
        _target = _targetmodule;
        _req = new OkHttpClientWrapper.OkHttpRequest();
        return "";
    }

    private void submit() {
        // queued like CallSubDelayed, so that headers can still be set on the request
        BA.handler().post(() -> httputils2service._submitjob(this));
    }

    public String _download(String _link) {
        _req.InitializeGet(_link);
        submit();
        return "";
    }

    public String _poststring(String _link, String _text) {
        _req.InitializePost2(_link, _text.getBytes(StandardCharsets.UTF_8));
        _req.SetContentType("application/x-www-form-urlencoded");
        submit();
        return "";
    }

    /** A multipart/form-data POST with one part per entry of the map (no files are sent by the app). */
    public String _postmultipart(String _link, anywheresoftware.b4a.objects.collections.Map _namevalues, anywheresoftware.b4a.objects.collections.List _files) {
        String boundary = "---------------------------1461124740692";
        StringBuilder sb = new StringBuilder();
        if (_namevalues != null && _namevalues.IsInitialized())
            for (Map.Entry<Object, Object> e : _namevalues.getObject().entrySet())
                sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(e.getKey())
                        .append("\"\r\n\r\n").append(BA.ObjectToString(e.getValue())).append("\r\n");
        sb.append("--").append(boundary).append("--\r\n");
        _req.InitializePost2(_link, sb.toString().getBytes(StandardCharsets.UTF_8));
        _req.SetContentType("multipart/form-data; boundary=" + boundary);
        submit();
        return "";
    }

    public OkHttpClientWrapper.OkHttpRequest _getrequest() {
        return _req;
    }

    public String _getstring() {
        return _response == null ? "" : new String(_response.body, StandardCharsets.UTF_8);
    }

    /**
     * Does nothing here; the real HttpJob deletes the file it saved the answer in.
     */
    public String _release() {
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) {
        return BA.SubDelegator.SubNotFound;
    }
}
