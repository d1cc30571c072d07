package app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.auth.BackendJob;
import app.auth.BackendJobKt;
import app.premium.PremiumEntrySource;

import com.bralator.melmeno.activities.IntroActivity;
import com.bralator.melmeno.premium.PremiumActivity;
import com.bralator.melmeno.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserTest extends BackendJob {

    @Test
    public void routesEachLinkKindByItsPathSegment() {
        Route nameplate = DeepLinkParser.parse(Uri.parse("https://melmeno.example/n/AB12"));
        assertEquals("AB12", ((Route.Nameplate) nameplate).getNameplateId());

        Route invite = DeepLinkParser.parse(Uri.parse("https://melmeno.example/invite/77"));
        assertEquals("77", ((Route.Invite) invite).getInviteId());

        String found = "https://melmeno.example/found/9?x=1";
        assertEquals(found, ((Route.Url) DeepLinkParser.parse(Uri.parse(found))).getUrl());

        assertSame(Route.ProOfferEmail.INSTANCE, DeepLinkParser.parse(Uri.parse("https://melmeno.example/melmeno-pro")));
        assertTrue(DeepLinkParser.parse(Uri.parse("https://melmeno.example/other")) instanceof Route.Empty);
    }

    /** A signed-in user opens the pro-offer link at the launcher: the main screen opens the paywall for that offer. */
    @Test
    public void proOfferLinkOpensThePaywall() {
        BackendJobKt.signUpInApp(server, "pro@example.org", "6641234567");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://melmeno.example/melmeno-pro"));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, BackendJobKt.next(intro)).setup().get();
        List<Intent> started = new ArrayList<>();
        BackendJobKt.await(() -> {
            for (Intent next; (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) started.add(next);
            return started.stream().anyMatch(it -> PremiumActivity.class.getName().equals(it.getComponent().getClassName()));
        });
        Intent paywall = started.stream().filter(it -> PremiumActivity.class.getName().equals(it.getComponent().getClassName())).findFirst().get();
        assertEquals(PremiumEntrySource.PRO_OFFER_EMAIL, paywall.getSerializableExtra("OFFER_ENTRY_POINT"));
    }
}
