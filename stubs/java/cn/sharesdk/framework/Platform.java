// Stand-in for the ShareSDK sharing service (cn.sharesdk), written from the app's callers.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

/**
 * A place to share to. share() hands the title, text and link to the system's share sheet
 * (ACTION_SEND text/plain) and keeps them as the last share, which getLastShare() returns.
 */
public class Platform {

    private static Platform lastShare;

    private final Context context;
    private ShareParams shareParams;

    public Platform(Context context) {
        this.context = context;
    }

    /** The params of this platform's last share, or null. */
    public ShareParams getShareParams() {
        return shareParams;
    }

    /** The platform that shared last, or null. */
    public static Platform getLastShare() {
        return lastShare;
    }

    public void share(ShareParams params) {
        shareParams = params;
        lastShare = this;
        // imageUrl is not sent, and the share sheet gets only text, where ShareSDK also shares the
        // picture.
        context.startActivity(new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.getTitle())
                .putExtra(Intent.EXTRA_TEXT, params.getText() + "\n" + params.getUrl())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** What to share: a web page (title, text, url, picture url). */
    public static class ShareParams {

        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
