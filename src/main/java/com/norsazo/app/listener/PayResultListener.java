/*
 * Callback with three no-argument hooks for the success, error and cancel outcomes of a payment.
 */
package com.norsazo.app.listener;

public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
