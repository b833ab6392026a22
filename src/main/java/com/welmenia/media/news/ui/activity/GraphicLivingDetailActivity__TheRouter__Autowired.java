/*
 * Fills the activity's mJumpId field from incoming route parameters by asking each parser
 * registered with TheRouter for a String under the key "jumpId".
 */
package com.welmenia.media.news.ui.activity;

public class GraphicLivingDetailActivity__TheRouter__Autowired {
    public static final java.lang.String THEROUTER_APT_VERSION = "1.1.2";

    public static final java.lang.String TAG = "Created by jdoe, and APT Version is 1.1.2.";

    public static void autowiredInject(com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity target) {
        for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
            // Every parser gets the same item: String type, key "jumpId", target field mJumpId,
            // empty default, not required.
            java.lang.String jumpId = (java.lang.String) parser.parse("java.lang.String", target, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity", "mJumpId", false, "No desc."));
            // A null result leaves the field as it was. The loop never breaks, so a later parser's
            // non-null value overwrites an earlier one.
            if (jumpId != null) {
                target.mJumpId = jumpId;
            }
        }
    }
}
