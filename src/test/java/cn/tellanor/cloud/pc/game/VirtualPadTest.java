package cn.tellanor.cloud.pc.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadEditDialog;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadMoreSetDialog;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;

/** Editing a virtual pad's settings over a running session and handing the saved list back. */
@RunWith(RobolectricTestRunner.class)
public class VirtualPadTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        SessionTest.login(driver);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void moreSettingsEditAndSaveThePad() {
        GameActivity game = SessionTest.startSession(driver);
        CustomVirtualConfig pad = new CustomVirtualConfig();
        pad.setName("pad1");
        List<CustomVirtualConfig> list = new ArrayList<>();
        list.add(pad);
        List<List<CustomVirtualConfig>> saved = new ArrayList<>();
        new VirtualPadMoreSetDialog(game, true, list, 0, pad.Clone(), new VirtualPadEditDialog.IEditVirtualPadLinister() {
            @Override public void OnVirtualPadChange(List<CustomVirtualConfig> l) { saved.add(l); }
            @Override public void onVirtualPadDel(int position) { }
        }).show();
        driver.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.left_joystick_widget).findViewById(R.id.rb_2).performClick();
        d.findViewById(R.id.right_joystick_widget).findViewById(R.id.rb_2).performClick();
        ((SeekBar) d.findViewById(R.id.virtual_pad_tran_seekbar)).setProgress(40);
        d.findViewById(R.id.close_icon).performClick();
        driver.settle();

        assertEquals(1, saved.size());
        CustomVirtualConfig out = saved.get(0).get(0);
        assertTrue(out.getVgc().isMovable());
        assertTrue(out.getVgc().isTouchMode());
        assertEquals("40", out.getVgc().getOpacityPercent());
    }
}
