/*
 * Holds a key's display name and its key-code array; the no-argument constructor leaves both null.
 * The array is stored and returned by reference, not copied.
 */
package cn.tellanor.cloud.pc.game;

public class KeyBoardBean {

    private String mKeyName;
    private int[] mKeyCode;



    public KeyBoardBean(String name, int[] code){
        mKeyName=name;
        mKeyCode=code;

    }

    public KeyBoardBean() {
    }

    public String getmKeyName() {
        return mKeyName;
    }

    public void setmKeyName(String mKeyName) {
        this.mKeyName = mKeyName;
    }

    public int[] getmKeyCode() {
        return mKeyCode;
    }

    public void setmKeyCode(int[] mKeyCode) {
        this.mKeyCode = mKeyCode;
    }
}
