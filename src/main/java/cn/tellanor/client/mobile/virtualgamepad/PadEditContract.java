package cn.tellanor.client.mobile.virtualgamepad;

/** What the pad editor's menu (VirtualPadEditActivity's switch button) asks of the editing screen. */
public interface PadEditContract {

    interface PadEditListener {
        void showSaveDialog();

        void showKeyEditDialog();

        void confirmExit();

        void resetToDefault();

        void parseDefaultConfig();
    }
}
