/*
 * Displays a screen of install and launch instructions in two matching columns, English and Hindi,
 * with three banner ad slots. The instruction text is held as HTML strings in fields; onCreate
 * inflates the layout, binds each string field to the TextView with the same number and language,
 * turns the HTML into styled text, and then asks BannerAds to fill the three slots one after
 * another. The toolbar up arrow enabled in onCreate is handled in onOptionsItemSelected, which
 * sends it to the normal back action.
 */
package com.obberex.obberexGuide.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.obberexGuide.R;

import app.guide.utils.ads.BannerAds;

/**
 * Holds no state beyond its views and fixed strings, so being recreated on rotation only re-runs
 * the same setup and reloads the banners.
 */
public class LaunchOnTvActivity extends AppCompatActivity {

    /**
     * Containers that BannerAds fills. onCreate gives the first slot a rectangle banner and the
     * other two small banners.
     */
    public LinearLayout adOneLayout;
    public LinearLayout adTwoLayout;
    public LinearLayout adThreeLayout;

    /**
     * View fields stay null until onCreate runs findViewById, so they must not be used before
     * setContentView has run.
     */
    public TextView titleEngView;
    public TextView titleHinView;
    public TextView content1EngView;
    public TextView content2EngView;
    public TextView content3EngView;
    public TextView content4EngView;
    public TextView content1HinView;
    public TextView content2HinView;
    public TextView content3HinView;
    public TextView content4HinView;

    /**
     * Each string is HTML, not plain text. Tags such as strong, br and a are turned into bold
     * text, line breaks and links by Html.fromHtml, so a raw newline here would not show as a line
     * break.
     */
    public String titleEngHtml = "<h1>Thop TV Launch on TV</h1>";
    public String titleHinHtml = "<h1>Thop TV टीवी पर लॉन्च</h1>";
    /**
     * English block 1, shown in content1EngView. Its Hindi partner is content1HinHtml, and the two
     * should be kept in step when either is edited.
     */
    public String content1EngHtml = "◉ Now redirect to home screen and below Apps and Games, you will be able to see <strong>Morpheus TV APK</strong>.<br/><br/>◉ Tap on the <strong>Morepheus TV</strong> icon and it will get launched.";
    public String content2EngHtml = "◉ In order to make it work, click on <strong>Allow and continue</strong>.";
    public String content3EngHtml = "◉ Thats it and now you will be able to access your favorite movies and shows on your fire tv and firestick." +
            "<br/><br/><strong>Download Morpheus TV on Firestick /Fire TV [Method 2]</strong><br/><br/>◉ As a first, from your Firestick or Fire TV, navigate to <strong>Settings</strong> -> <strong>Device</strong> -> <strong>Developer Options</strong>. " +
            "Please make sure that options of <strong>ADB Debugging and Apps from Unknown Sources</strong> are ON.<br/><br/>◉ Now, for installing Morpheus TV on Firestick or Fire TV you need to make sure that you have <strong>Aptoide TV Store</strong>, 3rd party App Store, installed on your device.<br/><br/>◉ From the main menu please search for <strong>‘Downloader’</strong> " +
            "As the search results start to appear you need to select the result ‘Downloader App.’ Please install this application on your Firestick or Fire TV.";
    /**
     * The only English block with an anchor tag, which is why only the block-4 views get a link
     * movement method in onCreate.
     */
    public String content4EngHtml = "◉ Please launch the application after installation is done. Make sure that the option of <strong>‘Enable JavaScript’</strong> is <strong>ON</strong> in the Downloader Application. You can check for the same in the <strong>‘Settings’</strong> section of Downloader.<br/><br/>" +
            "◉ In the Home section of the Downloader App, an option to enter the URL will be present. Please enter the URL: <a href=\"http://aptoide.com/installer-aptoide-tv\">http://aptoide.com/installer-aptoide-tv</a> and hit the ‘Go’ button.<br/><br/>" +
            "◉ Aptoide TV App’s <strong>download</strong> page will get loaded up. Please <strong>install</strong> the Aptoide TV App on your Firestick or Fire TV.<br/><br/>" +
            "◉ Launch the Aptoide TV App and navigate to the ‘Search’ option. It will be an icon of a magnifying glass on the top left of the screen. Here, please search for ‘Morpheus.’<br/><br/>" +
            "◉ You will be able to locate ‘Morpheus TV’ as the part of the search result. Usually, it will be available on the first spot itself. Please click on it and tap on the option of <strong>‘Install.’</strong><br/><br/>" +
            "◉ A pop-up will come up asking your confirmation for the commencement of installation of Morpheus. Please provide the same by tapping on the <strong>‘Install’</strong> button.<br/><br/>" +
            "◉ Now, the installation process will start. Please be patient as it might take some time for the application to get installed. You will see a message of <strong>‘App Installed’</strong> on your screen. Hit the <strong>‘Open’</strong> button now.<br/><br/>" +
            "◉ The application will launch now. Please click <strong>‘OK’</strong> for the disclaimer that comes up. You will be greeted by a screen showing a separate section each for movies and TV shows.";

    /**
     * The Hindi strings mirror the English ones block by block, and the same view number takes the
     * same block number.
     */
    public String content1HinHtml = "◉ अब होम स्क्रीन पर और एप्स और गेम्स के नीचे रीडायरेक्ट करके आप <strong>मॉर्फियस टीवी एपीके</strong> देख पाएंगे।<br/><br/>◉ <strong>Morepheus TV</strong> आइकन पर टैप करें और यह लॉन्च हो जाएगा।";
    public String content2HinHtml = "◉ इसे काम करने के लिए, <strong>अनुमति दें और जारी रखें</strong> पर क्लिक करें।";
    public String content3HinHtml = "◉ यह और अब आप अपनी पसंदीदा फिल्मों और शो को अपने फायर टीवी और फायरस्टीक पर एक्सेस कर पाएंगे।" +
            "<br/><br/><strong>फायरस्टीक / फायर टीवी पर मॉर्फियस टीवी डाउनलोड करें [विधि 2]</strong><br/><br/>◉ सबसे पहले, अपने फायरस्टीक या फायर टीवी से, <strong>सेटिंग्स</strong> -> <strong>डिवाइस</strong> -> <strong>डेवलपर विकल्पों पर नेविगेट करें।</strong>" +
            " कृपया सुनिश्चित करें कि <strong>अज्ञात स्रोतों</strong> से <strong>ADB डिबगिंग और ऐप्स</strong> के विकल्प चालू हैं।<br/><br/>◉ अब, फायरस्टीक या फायर टीवी पर मॉर्फियस टीवी स्थापित करने के लिए आपको यह सुनिश्चित करने की आवश्यकता है कि आपके डिवाइस पर इंस्टॉल किया गया Aptoide TV स्टोर, तीसरी पार्टी ऐप स्टोर है।" +
            "<br/><br/>◉ मुख्य मेनू से डाउनलोडर के लिए खोज करें। ’जैसा कि खोज परिणाम दिखाई देने लगते हैं, आपको डाउनलोडर ऐप का चयन करने की आवश्यकता होती है।’ कृप्या इस एप्लिकेशन को अपने फायरस्टीक या फायर टीवी पर स्थापित करें।";
    /**
     * Like content4EngHtml, it holds the anchor tag that needs the link movement method set on
     * content4HinView.
     */
    public String content4HinHtml = "◉ इंस्टॉलेशन होने के बाद कृपया एप्लिकेशन लॉन्च करें। सुनिश्चित करें कि डाउनलोडर एप्लिकेशन में इनेबल जावास्क्रिप्ट ’का विकल्प चालू है। आप डाउनलोडर के 'सेटिंग' अनुभाग में उसी की जांच कर सकते हैं।" +
            "<br/><br/>◉ <strong>डाउनलोडर ऐप</strong> के होम सेक्शन में, URL दर्ज करने का एक विकल्प मौजूद होगा। कृपया URL दर्ज करें: <a href=\"http://aptoide.com/installer-aptoide-tv\">http://aptoide.com/installer-aptoide-tv</a> और 'Go' बटन दबाएं।" +
            "<br/><br/>◉ Aptoide TV App का डाउनलोड पृष्ठ लोड हो जाएगा। कृपया अपने फायरस्टीक या फायर टीवी पर Aptoide TV ऐप <strong>इंस्टॉल</strong> करें।" +
            "<br/><br/>◉ Aptoide TV ऐप लॉन्च करें और <strong>'खोज'</strong> विकल्प पर जाएँ। यह स्क्रीन के ऊपर बाईं ओर एक आवर्धक कांच का एक आइकन होगा। यहां, कृपया Morpheus की <strong>खोज</strong> करें।'" +
            "<br/><br/>◉ आप खोज परिणाम के हिस्से के रूप में <strong>'मॉर्फियस टीवी'</strong> का पता लगाने में सक्षम होंगे। आमतौर पर, यह पहले स्थान पर ही उपलब्ध होगा। कृपया उस पर क्लिक करें और इंस्टॉल करें ’के विकल्प पर टैप करें।" +
            "<br/><br/>◉ एक पॉप-अप मोरफ़ियस की स्थापना की शुरुआत के लिए आपकी पुष्टि पूछेगा। कृपया <strong>इंस्टॉल</strong> ’बटन पर टैप करके समान प्रदान करें।" +
            "<br/><br/>◉ अब, स्थापना प्रक्रिया शुरू होगी। कृपया धैर्य रखें क्योंकि आवेदन को स्थापित होने में कुछ समय लग सकता है। आपको अपनी स्क्रीन पर ऐप इंस्टॉल ’का संदेश दिखाई देगा। अब <strong>‘Open’</strong> बटन को हिट करें।" +
            "<br/><br/>◉ एप्लिकेशन अब लॉन्च होगा। कृपया आने वाले अस्वीकरण के लिए <strong>'ठीक'</strong> पर क्लिक करें। आपको फिल्मों और टीवी शो के लिए एक अलग अनुभाग दिखाने वाली स्क्रीन द्वारा बधाई दी जाएगी।";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call. Otherwise every lookup returns null and the
        // setText calls below throw.
        setContentView(R.layout.activity_launch_on_tv);

        // getSupportActionBar returns null when the theme has no action bar. The
        // NullPointerException is caught and logged so the rest of the screen still loads, but
        // without an up arrow.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every id must exist in activity_launch_on_tv. A missing one leaves its field null, and
        // the matching setText or BannerAds call fails.
        adOneLayout = findViewById(R.id.ll_ad_one_launch);
        adTwoLayout = findViewById(R.id.ll_ad_two_launch);
        adThreeLayout = findViewById(R.id.ll_ad_three_launch);
        titleEngView = findViewById(R.id.tv_title_eng_launch);
        titleHinView = findViewById(R.id.tv_title_hin_launch);
        content1EngView = findViewById(R.id.tv_content_1_eng_launch);
        content2EngView = findViewById(R.id.tv_content_2_eng_launch);
        content3EngView = findViewById(R.id.tv_content_3_eng_launch);
        content4EngView = findViewById(R.id.tv_content_4_eng_launch);
        content1HinView = findViewById(R.id.tv_content_1_hin_launch);
        content2HinView = findViewById(R.id.tv_content_2_hin_launch);
        content3HinView = findViewById(R.id.tv_content_3_hin_launch);
        content4HinView = findViewById(R.id.tv_content_4_hin_launch);

        // Without LinkMovementMethod, the link from the anchor tag is drawn underlined but does
        // nothing when tapped. The other content views have no links, so they are left as they
        // are.
        content4EngView.setMovementMethod(LinkMovementMethod.getInstance());
        content4HinView.setMovementMethod(LinkMovementMethod.getInstance());

        // Html.fromHtml returns a Spanned that keeps the bold and link spans. Passing the raw
        // string to setText would show the tags as literal text.
        titleEngView.setText(Html.fromHtml(titleEngHtml));
        titleHinView.setText(Html.fromHtml(titleHinHtml));
        content1EngView.setText(Html.fromHtml(content1EngHtml));
        content2EngView.setText(Html.fromHtml(content2EngHtml));
        content3EngView.setText(Html.fromHtml(content3EngHtml));
        content4EngView.setText(Html.fromHtml(content4EngHtml));
        content1HinView.setText(Html.fromHtml(content1HinHtml));
        content2HinView.setText(Html.fromHtml(content2HinHtml));
        content3HinView.setText(Html.fromHtml(content3HinHtml));
        content4HinView.setText(Html.fromHtml(content4HinHtml));

        // smallType is the small banner used for the two lower slots. rectangleType is the rectangle
        // used for the first slot.
        BannerAds.BannerType smallType = BannerAds.BannerType.BANNER_SMALL;
        BannerAds.BannerType rectangleType = BannerAds.BannerType.BANNER_RECTANGLE;
        // The first slot is requested at once. The later slots use showBannerDelayed with rising
        // delays of 400 and then 900, so the three requests are spaced out rather than made
        // together.
        BannerAds.showBanner(LaunchOnTvActivity.this, adOneLayout, rectangleType);
        // smallType is shared by the second and third slots. Changing it changes both.
        BannerAds.showBannerDelayed(LaunchOnTvActivity.this, adTwoLayout, smallType, 400);
        BannerAds.showBannerDelayed(LaunchOnTvActivity.this, adThreeLayout, smallType, 900);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the up arrow enabled in onCreate, and tapping it runs the
        // same back handling as the system back button.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        // Execution still reaches super after onBackPressed, so the return value is whatever the
        // base class gives for the item rather than a fixed true.
        return super.onOptionsItemSelected(item);
    }
}
