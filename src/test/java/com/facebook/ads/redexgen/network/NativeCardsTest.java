/*
 * Builds three NativeAdItems, each with an AdClickHandler around a map of text fields, shows them
 * in a CardContainer through CardAdapter, then edits the data and checks that the cards follow.
 * AdEventLogger is a dynamic proxy that returns null for every call, so logging has no effect,
 * while the last AdClickHandler argument passes clicked ad ids into heard.
 */
package com.facebook.ads.redexgen.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.facebook.ads.redexgen.X.AdData;
import com.facebook.ads.redexgen.X.AdEventLogger;
import com.facebook.ads.redexgen.X.AdWindowState;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeCardsTest {
    final List<String> heard = new ArrayList<>();

    @Test
    public void cardsShowTheirItemsRebindAndClick() {
        Application app = RuntimeEnvironment.getApplication();
        AdActivityContext ctx = new AdActivityContext(app);
        AdEventLogger logger = (AdEventLogger) java.lang.reflect.Proxy.newProxyInstance(AdEventLogger.class.getClassLoader(), new Class[]{AdEventLogger.class}, (p, m, a) -> null);
        List<NativeAdItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Map<String, String> data = new HashMap<>();
            // The three keys come from CardAdapter.decodeString; the test expects the first key to
            // fill the title, the second the subtitle and the third the button.
            data.put(CardAdapter.decodeString(0, 8, 76), "t" + i);
            data.put(CardAdapter.decodeString(22, 16, 31), "s" + i);
            data.put(CardAdapter.decodeString(8, 14, 16), "b" + i);
            items.add(new NativeAdItem(new AdClickHandler(ctx, "ad" + i, new AdData(data), new AdWindowState(ctx), logger, heard::add), "tok", "https://example.com/" + i, null));
        }
        CardContainer container = new CardContainer(ctx);
        CardAdapter adapter = new CardAdapter(ctx, container, items, null);
        container.setAdapter(adapter);
        assertEquals("t0 s0 b0,t1 s1 b1,t2 s2 b2", texts(container));

        // The adapter is expected to read the map again when it rebinds rather than keep copied
        // text, so both the edited title and the removal of the third item show after
        // notifyDataSetChanged.
        items.get(1).clickHandler.adData.getData().put(CardAdapter.decodeString(0, 8, 76), "new");
        items.remove(2);
        adapter.notifyDataSetChanged();
        assertEquals("t0 s0 b0,new s1 b1", texts(container));

        // Clicking the second card starts an activity on that item's URL and hands its ad id, ad1,
        // to heard.
        container.getChildAt(1).performClick();
        assertEquals("https://example.com/1", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("ad1"), heard);
    }

    /**
     * Joins each card's three texts with spaces and the cards with commas, so two cards give t0 s0
     * b0,t1 s1 b1; every child is cast to AdCardView.
     */
    static String texts(CardContainer container) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            AdCardView card = (AdCardView) container.getChildAt(i);
            all.append(i == 0 ? "" : ",").append(card.titleView.getText()).append(' ')
                    .append(card.subtitleView.getText()).append(' ').append(card.buttonView.getText());
        }
        return all.toString();
    }
}
