package app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserTest {

    @Test
    public void routesEachLinkKindByItsPathSegment() {
        Route nameplate = DeepLinkParser.parse(Uri.parse("https://melmeno.example/n/AB12"));
        assertEquals("AB12", ((Route.Nameplate) nameplate).getNameplateId());

        Route invite = DeepLinkParser.parse(Uri.parse("https://melmeno.example/invite/77"));
        assertEquals("77", ((Route.Invite) invite).getInviteId());

        String found = "https://melmeno.example/found/9?x=1";
        assertEquals(found, ((Route.Url) DeepLinkParser.parse(Uri.parse(found))).getUrl());

        assertSame(Route.Unset.INSTANCE, DeepLinkParser.parse(Uri.parse("https://melmeno.example/melmeno-pro")));
        assertTrue(DeepLinkParser.parse(Uri.parse("https://melmeno.example/other")) instanceof Route.Empty);
    }
}
