package com.facebook.ads.redexgen.network;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import com.facebook.ads.redexgen.X.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkipCountdownTest {
    @Test
    public void countdownDrivesToolbarAndSkip() {
        Context c = RuntimeEnvironment.getApplication();
        List<Object> heard = new ArrayList<>();
        VideoAdData ad = new VideoAdData(new VideoSettings(new SkipRule(5, 4, "s" + SkipCountdownController.decode(0, 6, 62))));
        VideoToolbar bar = new VideoToolbar(c);
        RewardedVideoView view = new RewardedVideoView(c, ad, new VideoPlayer(30000), bar, heard::add, heard::add);
        VideoTimeEvent e1 = new VideoTimeEvent(2300);
        view.A0Q(e1);
        assertEquals(57.5f, bar.A00, 0.01f);
        assertEquals("s3", bar.A01);
        assertEquals(0, bar.A02);
        VideoTimeEvent e2 = new VideoTimeEvent(4000);
        view.A0Q(e2);
        assertEquals(100f, bar.A00, 0.01f);
        assertEquals(view.getCloseButtonStyle(), bar.A02);
        assertFalse(view.A0E());
        assertEquals("s1", bar.A01);
        assertEquals(View.GONE, VideoAdView.A08(view).getVisibility());
        VideoTimeEvent e3 = new VideoTimeEvent(5100);
        view.A0Q(e3);
        assertEquals("", bar.A01);
        assertEquals(View.VISIBLE, VideoAdView.A08(view).getVisibility());
        assertEquals(List.of(e1, e2, SkipCountdownController.decode(6, 36, 91), e3), heard);
        view.A0Q(new VideoTimeEvent(6000));
        assertEquals(5, heard.size());
        assertEquals(100f, bar.A00, 0.01f);
        new RewardedVideoView(c, ad, new VideoPlayer(30000), null, null, heard::add).A0Q(new VideoTimeEvent(9000));
        assertEquals(6, heard.size());
    }
}
