/*
 * Fills YouZanActivity.youzanUrl by asking every parser TheRouter lists for a String under the key
 * youzanUrl. There is no early exit, so a later parser's non-null result overwrites an earlier
 * one, and null results leave the field as it was.
 */
package com.welmenia.media.youzan.ui;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class YouZanActivity__TheRouter__Autowired {
    public static void autowiredInject(YouZanActivity target) {
        for (AutowiredParser parser : TheRouter.getParserList()) {
            String youzanUrl = (String) parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "youzanUrl", 0, "", "com.welmenia.media.youzan.ui.YouZanActivity", "youzanUrl", false, "No desc."));
            if (youzanUrl != null) {
                target.youzanUrl = youzanUrl;
            }
        }
    }
}
