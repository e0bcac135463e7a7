package com.obralix.easyuninstaller2.api.client;

/**
 * onSuccess is required, while onFailure does nothing unless it is overridden.
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(T data);

    public void onFailure(String msg) {

    }

}
