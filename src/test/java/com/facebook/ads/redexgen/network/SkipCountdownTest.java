/*
 * Plays time events through a RewardedVideoView whose SkipRule holds 5, 4 and a message template,
 * then checks the toolbar progress, the countdown message, the skip button and what the two sinks
 * receive.
 */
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
        view.onTimeEvent(e1);
        // Progress is the time over the rule's 4 seconds, so 2300 / 4000 gives 57.5 percent; the
        // message counts toward the 5: 5 minus 2.3 is 2.7, which shows as 3.
        assertEquals(57.5f, bar.progress, 0.01f);
        assertEquals("s3", bar.actionMessage);
        assertEquals(0, bar.actionMode);
        VideoTimeEvent e2 = new VideoTimeEvent(4000);
        view.onTimeEvent(e2);
        assertEquals(100f, bar.progress, 0.01f);
        // At 4000 the progress is full and the toolbar switches to the close button style, but the
        // skip button stays hidden until 5000 has passed.
        assertEquals(view.getCloseButtonStyle(), bar.actionMode);
        assertFalse(view.isForcedTimeViewIncomplete());
        assertEquals("s1", bar.actionMessage);
        assertEquals(View.GONE, VideoAdView.getSkipButton(view).getVisibility());
        VideoTimeEvent e3 = new VideoTimeEvent(5100);
        view.onTimeEvent(e3);
        assertEquals("", bar.actionMessage);
        assertEquals(View.VISIBLE, VideoAdView.getSkipButton(view).getVisibility());
        // Both sinks are heard::add, so heard gets the three time events plus one fixed item from
        // SkipCountdownController.decode, which lands between e2 and e3.
        assertEquals(List.of(e1, e2, SkipCountdownController.decode(6, 36, 91), e3), heard);
        // At 6000 only the time event is added, and the progress stays capped at 100.
        view.onTimeEvent(new VideoTimeEvent(6000));
        assertEquals(5, heard.size());
        assertEquals(100f, bar.progress, 0.01f);
        // With no toolbar and no first sink, the view still passes the event to the second sink.
        new RewardedVideoView(c, ad, new VideoPlayer(30000), null, null, heard::add).onTimeEvent(new VideoTimeEvent(9000));
        assertEquals(6, heard.size());
    }
}
