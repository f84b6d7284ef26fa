package app.api;

import com.lzy.okgo.model.Response;

/**
 * Answer of an HttpApi call that hands over the raw body, named by the call's action.
 */
public interface ResultCallback<T> {
    void onSuccess(String action, T body);

    void onError(String action, Response<String> response);
}
