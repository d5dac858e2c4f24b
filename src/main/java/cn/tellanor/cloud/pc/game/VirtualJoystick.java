package cn.tellanor.cloud.pc.game;

import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;

import cn.tellanor.models.common.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellanor.clientcore.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;

public class VirtualJoystick {
    private int _VirtualDeviceID = -12345;
    private int user_index = -1;
    private ProcessJoystick _ProcessJoystick = new ProcessJoystick();
    private boolean _Stoped = true;
    private Thread _Thread = null;
    private Socket _Socket = null;
    private SocketAddress _RemoteAddr = null;
    private KeyMock _Key_Up = new KeyMock(KeyEvent.KEYCODE_DPAD_UP, true);
    private KeyMock _Key_Down = new KeyMock(KeyEvent.KEYCODE_DPAD_DOWN, true);
    private KeyMock _Key_Left = new KeyMock(KeyEvent.KEYCODE_DPAD_LEFT, true);
    private KeyMock _Key_Right = new KeyMock(KeyEvent.KEYCODE_DPAD_RIGHT, true);
    private KeyMock _Key_A = new KeyMock(KeyEvent.KEYCODE_BUTTON_A, true);
    private KeyMock _Key_B = new KeyMock(KeyEvent.KEYCODE_BUTTON_B, true);
    private KeyMock _Key_X = new KeyMock(KeyEvent.KEYCODE_BUTTON_X, true);
    private KeyMock _Key_Y = new KeyMock(KeyEvent.KEYCODE_BUTTON_Y, true);
    private KeyMock _Key_L1 = new KeyMock(KeyEvent.KEYCODE_BUTTON_L1, true);
    private KeyMock _Key_R1 = new KeyMock(KeyEvent.KEYCODE_BUTTON_R1, true);
    private KeyMock _Key_L2 = new KeyMock(KeyEvent.KEYCODE_BUTTON_L2, true);
    private KeyMock _Key_R2 = new KeyMock(KeyEvent.KEYCODE_BUTTON_R2, true);
    private KeyMock _Key_SELECT = new KeyMock(KeyEvent.KEYCODE_BUTTON_SELECT, true);
    private KeyMock _Key_START = new KeyMock(KeyEvent.KEYCODE_BUTTON_START, true);
    private KeyMock _Key_THUMBL = new KeyMock(KeyEvent.KEYCODE_BUTTON_THUMBL, true);
    private KeyMock _Key_THUMBR = new KeyMock(KeyEvent.KEYCODE_BUTTON_THUMBR, true);

    public VirtualJoystick(Socket socket) {
        _Socket = socket;
        _RemoteAddr = _Socket.getRemoteSocketAddress();
        final Utility.OnJoystickStatusListener tListener = new Utility.OnJoystickStatusListener() {
            @Override
            public void OnJoystickStatus() {
                SendJoystickStatus();
            }
        };

        _Thread = new Thread() {
            @Override
            public void run() {
                Utility.AddOnJoystickStatusListener(tListener);
                try {
                    LogUtils.i("VirtualJoystick", "[" + _RemoteAddr + "] Find User Index");
                    Utility.Invoke(new Runnable() {
                        @Override
                        public void run() {
                            user_index = -1;
                            for (int i = 0; i < Utility.m_GamePads.length; i++) {
                                if (Utility.m_GamePads[i].isNull()) {
                                    user_index = i;
                                    break;
                                }
                            }
                            if (user_index == -1)
                                return;
                            Utility.m_GamePads[user_index].m_mode = 2;
                            Utility.m_GamePads[user_index].m_VirtualJoystickEntity = VirtualJoystick.this;
                            Utility.UpdateOnJoystickStatusListener();
                        }
                    });
                    if (user_index == -1) {
                        SendLoginResult(-2, -1, false); //全部满了
                    } else {
                        SendLoginResult(0, user_index, false);
                    }
                    if (user_index == -1)
                        return;
                    _Stoped = false;
                    _VirtualDeviceID += user_index;
                    DataInputStream reader = new DataInputStream(_Socket.getInputStream());
                    while (!_Stoped) {
                        String tString = reader.readUTF();
                        LogUtils.i("VirtualJoystick", "Read[" + tString + "]");
                        ProcessData(tString);
                    }
                } catch (IOException e) {
                    LogUtils.e("VirtualJoystick", "[" + _RemoteAddr + "]连接断开[" + e.getMessage() + "]");
                } finally {
                    try {
                        LogUtils.e("VirtualJoystick", "[" + _RemoteAddr + "]socket will close");
                        if (_Socket != null)
                            _Socket.close();
                        _Socket = null;
                        Utility.Invoke(new Runnable() {
                            @Override
                            public void run() {
                                if (user_index != -1) {
                                    Utility.m_GamePads[user_index].clear();
                                    Utility.UpdateOnJoystickStatusListener();
                                }
                            }
                        });
                    } catch (IOException e) {
                        LogUtils.e("VirtualJoystick", "socket close exception:" + e.getMessage());
                    }
                    Utility.RemoveJoystickStatusListener(tListener);
                }
                LogUtils.i("VirtualJoystick", this.getName() + " -> exited");
            }
        };
        _Thread.setName("[" + _RemoteAddr + "] VirtualJoystick Thread");
        _Thread.start();
    }

    public void Vibration(int l, int r) {
        SendTCP("{\"Type\":\"Shock\", \"Left\":" + l + ", \"Right\":" + r + "}");
    }

    public void stop() {
        LogUtils.i("VirtualJoystick", "[" + _RemoteAddr + "] -> stop");
        _Stoped = true;
        try {
            if (_Socket != null)
                _Socket.close();
            _Socket = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (_Thread != null) {
            try {
                _Thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        LogUtils.i("VirtualJoystick", "[" + _RemoteAddr + "] -> stoped");
    }

    public void ChangeIndex(int pos) {
        user_index = pos;
        _VirtualDeviceID = user_index - 12345;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // 处理接收到的数据
    ///////////////////////////////////////////////////////////////////////////////
    private void ProcessData(String string) {
        final JSONObject tJSON = JSON.parseObject(string);
        String tType = tJSON.getString("Type");
        if (tType.equals("Joystick")) {
            _ProcessJoystick.Process(tJSON);
        } else if (tType.equals("SwapPosition")) {
            final int tNewPosition = tJSON.getIntValue("NewPosition");
            if (tNewPosition < 0 || tNewPosition > 3) {
                SendTCP("{\"Type\":\"SwapPositionResult\", \"Code\":-1, \"Position\":" + user_index + "}");
            } else if (tNewPosition == user_index) {
                SendTCP("{\"Type\":\"SwapPositionResult\", \"Code\":-2, \"Position\":" + user_index + "}");
            } else {
                Utility.Invoke(new Runnable() {
                    @Override
                    public void run() {
                        Utility.SwapJoystickIndex(user_index, tNewPosition);
                        SendTCP("{\"Type\":\"SwapPositionResult\", \"Code\":0, \"Position\":" + user_index + "}");
                    }
                });
            }
        } else if (tType.equals("RequestJoystickStatus")) {
            SendJoystickStatus();
        } else if (tType.equals("LoginRequest")) {
            int tVersion = tJSON.getIntValue("Version");
            if (tVersion < 20141030) {
                SendLoginResult(-3, -1, true);//版本太低
            } else {
                SendLoginResult(0, user_index, true);
            }
        } else {
            LogUtils.e("VirtualJoystick", "Receive error message");
        }
    }

    private void SendTCP(String string) {
        LogUtils.i("VirtualJoystick", "[" + _RemoteAddr + "]Send -> " + string);
        try {
            if (_Socket != null) {
                DataOutputStream writer = new DataOutputStream(_Socket.getOutputStream());
                writer.writeUTF(string);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void SendLoginResult(int code, int position, boolean is_json) {
    }

    private void SendJoystickStatus() {
        JoystickEntity tJoystickEntity = new JoystickEntity();
        tJoystickEntity.Type = "ResponseJoystickStatus";
        tJoystickEntity.MyPosition = user_index;
        for (int i = 0; i < Utility.m_GamePads.length; i++) {
            JoystickEntity.SingleJoystick tSingleJoystick = new JoystickEntity.SingleJoystick();
            tSingleJoystick.Position = i;
            if (Utility.m_GamePads[i].isNull()) {
                tSingleJoystick.Type = 0;
                tSingleJoystick.Name = "--";
            } else if (Utility.m_GamePads[i].m_BetopBfmEntity != null) {
                tSingleJoystick.Type = 2;
                tSingleJoystick.Name = "BETOP 2171S BFM USB模式";
            } else if (Utility.m_GamePads[i].m_VirtualJoystickEntity != null) {
                tSingleJoystick.Type = 3;
                tSingleJoystick.Name = "小格助手";
            } else {
                tSingleJoystick.Type = 1;
                tSingleJoystick.Name = Utility.m_GamePads[i].getDeviceName();
            }
            tJoystickEntity.Joysticks.add(tSingleJoystick);
        }
        JSONObject tJSON = (JSONObject) JSON.toJSON(tJoystickEntity);
        SendTCP(tJSON.toString());
    }

    ///////////////////////////////////////////////////////////////////////////////
    // 按键模拟
    ///////////////////////////////////////////////////////////////////////////////
    static private boolean _UseThread = false;
    class KeyMock {
        private int _KeyCode = 0;
        private boolean _Turbo = true;
        private boolean _Downed = false;
        Instrumentation _Inst = new Instrumentation();
        private Thread _Thread = null;

        KeyMock(int keyCode, boolean turbo) {
            _KeyCode = keyCode;
            _Turbo = turbo;
        }

        public void MockDown() {
            if (_UseThread) {
                new Thread() {
                    @Override
                    public void run() {
                        if (_Turbo || !_Downed) {
                            _Downed = true;
                            MockKeyEvent(KeyEvent.ACTION_DOWN);
                        }
                    }
                }.start();
            } else {
                if (_Turbo || !_Downed) {
                    _Downed = true;
                    MockKeyEvent(KeyEvent.ACTION_DOWN);
                }
            }
        }

        public void MockUp() {
            if (_UseThread) {
                new Thread() {
                    @Override
                    public void run() {
                        if (_Downed) {
                            _Downed = false;
                            MockKeyEvent(KeyEvent.ACTION_UP);
                        }
                    }
                }.start();
            } else {
                if (_Downed) {
                    _Downed = false;
                    MockKeyEvent(KeyEvent.ACTION_UP);
                }
            }
        }

        private void MockKeyEvent(int action) {
            LogUtils.i("VirtualJoystick", "KeyMock " + (action == KeyEvent.ACTION_UP ? "UP" : "DOWN") + " => " + KeyEvent.keyCodeToString(_KeyCode) + "(" + _KeyCode + ")");
            long tTime = System.currentTimeMillis();
            _Inst.sendKeySync(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, _KeyCode, 0, 0, _VirtualDeviceID, 0, 0, InputDevice.SOURCE_CLASS_JOYSTICK));
            // Switch to background threads when injecting a key blocks for too long
            _UseThread = System.currentTimeMillis() - tTime > 50;

            if (_Turbo) {
                if (_Downed) {
                    if (_Thread == null) {
                        _Thread = new Thread() {
                            @Override
                            public void run() {
                                Util.sleep(500);
                                while (_Turbo && _Downed) {
                                    MockKeyEvent(KeyEvent.ACTION_DOWN);
                                    Util.sleep(50);
                                }
                                _Thread = null;
                            }
                        };
                        _Thread.setName("KeyMock[" + KeyEvent.keyCodeToString(_KeyCode) + "]Thread");
                        _Thread.start();
                    }
                }
            }
        }
    }

    private class ProcessJoystick {
        private int _Buttons = 0;
        private int _LeftTrigger = 0;
        private int _RightTrigger = 0;
        private int _ThumbLX = 0;
        private int _ThumbLY = 0;
        private int _ThumbRX = 0;
        private int _ThumbRY = 0;
        private final int _AxisKey = 26415;

        void Process(JSONObject data) {
            int tValue = data.getIntValue("Buttons");
            if (tValue != _Buttons) {
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_DPAD_UP, _Key_Up);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_DPAD_DOWN, _Key_Down);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_DPAD_LEFT, _Key_Left);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_DPAD_RIGHT, _Key_Right);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_START, _Key_START);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_BACK, _Key_SELECT);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_LEFT_THUMB, _Key_THUMBL);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_RIGHT_THUMB, _Key_THUMBR);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_LEFT_SHOULDER, _Key_L1);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_RIGHT_SHOULDER, _Key_R1);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_A, _Key_A);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_B, _Key_B);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_X, _Key_X);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_Y, _Key_Y);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_LEFT_TRIGGER, _Key_L2);
                ProcessButton(_Buttons, tValue, Utility.XINPUT_GAMEPAD_RIGHT_TRIGGER, _Key_R2);
                _Buttons = tValue;
            }

            int _NewLeftTrigger = data.getIntValue("LeftTrigger");
            int _NewRightTrigger = data.getIntValue("RightTrigger");
            int _NewThumbLX = data.getIntValue("ThumbLX");
            int _NewThumbLY = data.getIntValue("ThumbLY");
            int _NewThumbRX = data.getIntValue("ThumbRX");
            int _NewThumbRY = data.getIntValue("ThumbRY");
            if (_NewLeftTrigger != _LeftTrigger || _NewRightTrigger != _RightTrigger ||
                    _NewThumbLX != _ThumbLX || _NewThumbLY != _ThumbLY ||
                    _NewThumbRX != _ThumbRX || _NewThumbRY != _ThumbRY) {
                synchronized (this) {
                    _LeftTrigger = _NewLeftTrigger;
                    _RightTrigger = _NewRightTrigger;
                    _ThumbLX = _NewThumbLX;
                    _ThumbLY = _NewThumbLY;
                    _ThumbRX = _NewThumbRX;
                    _ThumbRY = _NewThumbRY;
                }
            }
        }

        void ProcessAxisButton(int lastValue, int newValue, int threshold, KeyMock key) {
            if (threshold < 0) {
                if (lastValue < threshold && newValue >= threshold) {
                    key.MockUp();
                } else if (lastValue >= threshold && newValue < threshold) {
                    key.MockDown();
                }
            } else {
                if (lastValue < threshold && newValue >= threshold) {
                    key.MockDown();
                } else if (lastValue >= threshold && newValue < threshold) {
                    key.MockUp();
                }
            }
        }

        void ProcessButton(int _oldMask, int _newMask, int _key, KeyMock key) {
            boolean lastDown = (_oldMask & _key) == _key;
            boolean newDown = (_newMask & _key) == _key;
            if (lastDown != newDown) {
                if (lastDown) {
                    key.MockUp();
                } else {
                    key.MockDown();
                }
            }
        }

    }
}
