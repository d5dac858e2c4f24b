/*
 * Two callbacks, show and dimiss, each receiving the BaseDialogFragment concerned.
 */
package cn.tellanor.cloud.pc.common.base;

public interface BaseDialogListener {

    void show(BaseDialogFragment dialog);

    void dimiss(BaseDialogFragment dialog);

}
