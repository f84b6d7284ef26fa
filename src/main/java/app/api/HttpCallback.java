package app.api;

import com.lzy.okgo.model.Response;
import com.stx.vitualdk.bean.HttpBean;

/**
 * Answer of an HttpApi call: the parsed envelope, or the failed response.
 */
public interface HttpCallback {
    void success(HttpBean result);

    void failure(Response<String> response);
}
