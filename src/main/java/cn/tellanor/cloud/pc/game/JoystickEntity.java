/*
 * Plain data holder for a joystick group: a type string, its own position, and a list of single
 * joysticks, each with a position, type and name; -1 and null mark unset values.
 */
package cn.tellanor.cloud.pc.game;

import java.util.ArrayList;
import java.util.List;

public class JoystickEntity {

    public JoystickEntity()
    {
        // The list starts empty, so Joysticks is not null right after construction.
        Joysticks = new ArrayList<>();
    }

    public String Type = null;
    public int    MyPosition   = -1;
    public List<SingleJoystick> Joysticks;


    public static final class SingleJoystick{
        public SingleJoystick()
        {
            Type = -1;
            Position = -1;
            Name = null;
        }
        public int Position = -1;
        public int Type = -1;
        public String Name = null;

    }

}
