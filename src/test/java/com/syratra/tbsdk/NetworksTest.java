/*
 * Runs each of the four networks alone through all four shows. For every network it builds a
 * config holding only that network's app id and position ids, initialises the SDK, and starts
 * TbActivity for shows 1 to 4. For each show it checks the relayed events from load to close, and
 * that the activity then finishes.
 */
package com.syratra.tbsdk;

import com.syratra.tbsdk.config.TBInitConfig;
import com.syratra.tbsdk.ui.TbActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each network's loader for each position, with that network as the only configured source. */
public class NetworksTest extends TbTestBase {

    @Test
    public void everyNetworkServesEveryPosition() throws Exception {
        String[] networks = {"c", "g", "g2", "k"};
        for (int n = 0; n < networks.length; n++) {
            // The position id differs per network, "900" to "903", so the splash check can tell
            // which network served: for n = 3 the splash text must end in " splash 903".
            String id = "90" + n;
            // Model 1 with every app id null, so the one app id set next is the only source
            // configured.
            TBInitConfig config = config(1, null, null, null, null);
            set(config, "AppId_" + networks[n], "app");
            for (String position : new String[]{"splash", "interaction", "interactionFull", "rewardVideo"}) {
                set(config, "PosId_" + position + "_" + networks[n], id);
            }
            init(config);

            for (int show = 1; show <= 4; show++) {
                // The observer keeps appending across starts, so each show is checked against its
                // own events only.
                events.clear();
                TbActivity activity = start(show, "userId", "u1").get();
                if (show == 1) {
                    assertTrue(splashIn(activity).endsWith(" splash " + id));
                    // A splash closes only when its countdown ends, so the main looper is advanced
                    // before the close and the finish are looked for.
                    countDown();
                }
                String run = networks[n] + " show=" + show + " " + events;
                // The load event carries a suffix after "onTbLoad_", so only its prefix is
                // matched, and it must come first.
                assertTrue(run, events.get(0).startsWith(show + "_onTbLoad_"));
                assertTrue(run, events.contains(show + "_onTbShow"));
                // Only show 4 may relay a reward verification; for shows 1 to 3 its presence fails
                // the check.
                assertEquals(run, show == 4, events.contains(show + "_onRewardVerify"));
                assertEquals(run, show + "_onTbClose", events.get(events.size() - 1));
                assertTrue(run, activity.isFinishing());
            }
        }
    }
}
