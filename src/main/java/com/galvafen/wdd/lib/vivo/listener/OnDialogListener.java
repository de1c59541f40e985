/*
 * Callbacks for the privacy consent dialog's buttons: positive means agreed, negative means
 * refused.
 */
package com.galvafen.wdd.lib.vivo.listener;

/**
 * @explain: the two answers of XDialogUtils.showDialog
 */
public interface OnDialogListener {

    void agreedClicked();

    void cancelClicked();
}
