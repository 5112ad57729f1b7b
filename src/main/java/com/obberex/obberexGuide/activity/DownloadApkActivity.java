/*
 * Shows a fixed download guide in English and Hindi, with three banner ad slots around the text.
 * onCreate inflates the layout, finds the ad containers and four text views, makes the views'
 * links tappable, and then renders each HTML string field into its view. The banner slots are
 * filled after the text: one at once and two after delays. The action-bar Up arrow is routed
 * through onOptionsItemSelected, which goes back to the previous screen.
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

public class DownloadApkActivity extends AppCompatActivity {

    /**
     * Containers that BannerAds fills in onCreate; they stay null until onCreate has looked them
     * up.
     */
    public LinearLayout adOneLayout, adTwoLayout, adThreeLayout;
    /**
     * Title and body views for each language; each receives one of the HTML fields below.
     */
    public TextView englishTitleView, hindiTitleView;
    public TextView englishContentView, hindiContentView;

    /**
     * Each HTML field is parsed by Html.fromHtml, so tags such as h1, br, strong and a become
     * styled spans. The closing anchor becomes a tappable link.
     */
    public String englishTitleHtml = "<h1>ObbeRex APK on FireStik Download</h1>";
    public String englishContentHtml = "◉ Before getting into the installation process, we will get through some of the amazing features of Morpheus TV on Fire TV and Firestick. We are pretty sure that, these features will make you to download this amazing application.<br/><br/><strong>ATTENTION ANDROID & FIRESTICK USERS | READ BEFORE YOU CONTINUE!!</strong><br/><br/>◉ We all know that your Internet Service Providers(ISP) and Government keep on tracking your online activities such as browsing history and much more. Your current IP address is much exposed and can be seen by anyone and maybe they will monitor your connection also. While you are browsing you might get into serious legal troubles if you are found playing copyrighted/licensed content, knowingly or unknowingly.<br/><br/>◉ But here is the Best Deal, you can easily avoid all this mess by using a VPN service. VPN will help you to hide all your complete online activities and promise you the utmost privacy and security. I have been tried and using a VPN service called ExpressVPN.<br/><br/>◉ It’s really secure and offers utmost speedy connection. It supports various platforms like Android, iOS, Firestick, PC and much more. It assures complete privacy and security and ma`kes u anonymous. Also, It comes with 30 days money back guarantee if you don’t like their services.<br/><br/>◉ Movies & TV shows are available in HD Quality (720p & 1080p). Plus, since Morpheus gathers its content from over 20 different providers; I don’t think you will feel the need ever of installing another application.<br/><br/>◉ The internal video player of Morpheus TV for Firestick permits you for adding subtitles in over 20 different languages.<br/><br/>◉ You can easily install the latest Morpheus TV APK on your Android Devices using this guide.<br/><br/>◉ Click to Download - <a href=\"https://mediasite.example/get/\">https://mediasite.example/get/</a>";

    /**
     * Hindi versions with the same markup layout as the English ones, so both render the same way.
     */
    public String hindiTitleHtml = "<h1>फायरस्टीक पर ObbeRex एपीके डाउनलोड</h1>";
    public String hindiContentHtml = "◉ स्थापना प्रक्रिया में आने से पहले, हम फायर टीवी और फायरस्टीक पर मॉर्फियस टीवी की कुछ अद्भुत विशेषताओं के माध्यम से प्राप्त करेंगे। हमें पूरा यकीन है कि, ये विशेषताएं आपको इस अद्भुत एप्लिकेशन को डाउनलोड करने के लिए मजबूर कर देंगी।<br/><br/><strong>एंड्रॉयड और फ़ायरस्टिक उपयोगकर्ताओं कृपया ध्यान दें</strong><br/><br/>◉ हम सभी जानते हैं कि आपके इंटरनेट सेवा प्रदाता (आईएसपी) और सरकार आपके ऑनलाइन गतिविधियों जैसे ब्राउज़िंग इतिहास और बहुत कुछ पर नज़र रखते हैं। आपका वर्तमान आईपी पता बहुत अधिक उजागर है और किसी को भी देखा जा सकता है और शायद वे आपके कनेक्शन की निगरानी भी करेंगे। यदि आप ब्राउज़ कर रहे हैं, तो आप गंभीर रूप से कानूनी परेशानियों में पड़ सकते हैं यदि आप कॉपीराइट / लाइसेंस प्राप्त सामग्री, जानबूझकर या अनजाने में खेलते पाए जाते हैं।<br/><br/>◉ लेकिन यहां बेस्ट डील है, आप वीपीएन सेवा का उपयोग करके आसानी से इस सभी गड़बड़ से बच सकते हैं। वीपीएन आपको अपनी सभी ऑनलाइन गतिविधियों को छिपाने में मदद करेगा और आपको अत्यधिक गोपनीयता और सुरक्षा का वादा करेगा। मुझे एक्सप्रेस वीपीएन नामक वीपीएन सेवा का उपयोग करने की कोशिश की गई है।<br/><br/>◉ यह वास्तव में सुरक्षित है और अत्यधिक त्वरित कनेक्शन प्रदान करता है। यह एंड्राइड, आईओएस, फायरस्टीक, पीसी और बहुत कुछ जैसे विभिन्न प्लेटफार्मों का समर्थन करता है। यह पूरी गोपनीयता और सुरक्षा का आश्वासन देता है और यू गुमनाम हो जाता है। इसके अलावा, यह 30 दिन मनी बैक गारंटी के साथ आता है यदि आप उनकी सेवाओं की तरह नहीं हैं।<br/><br/>◉ मूवी और टीवी शो एचडी क्वालिटी (720p और 1080p) में उपलब्ध हैं। इसके अलावा, चूंकि मॉर्फियस 20 से अधिक विभिन्न प्रदाताओं से अपनी सामग्री इकट्ठा करता है; मुझे नहीं लगता कि आपको किसी अन्य एप्लिकेशन को स्थापित करने की आवश्यकता महसूस होगी।<br/><br/>◉ फायरस्टीक के लिए मॉर्फियस टीवी का आंतरिक वीडियो प्लेयर आपको 20 से अधिक विभिन्न भाषाओं में उपशीर्षक जोड़ने की अनुमति देता है।<br/><br/>◉ आप इस गाइड का उपयोग करके आसानी से अपने एंड्रॉयड उपकरणों पर नवीनतम मॉर्फियस टीवी एपीके स्थापित कर सकते हैं।<br/><br/>◉ डाउनलोड करने के लिए क्लिक करें - <a href=\"https://mediasite.example/get/\">https://mediasite.example/get/</a>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call; before the layout is set, those lookups return
        // null.
        setContentView(R.layout.activity_download_apk);

        // The action bar may be absent, depending on the theme
        try {
            // Enabling Up makes the arrow arrive in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ids are tied to the activity_download_apk layout; a missing id gives null and a crash
        // when the field is used.
        adOneLayout = findViewById(R.id.ll_ad_one_download);
        adTwoLayout = findViewById(R.id.ll_ad_two_download);
        adThreeLayout = findViewById(R.id.ll_ad_three_download);

        englishTitleView = findViewById(R.id.tv_title_eng_download);
        hindiTitleView = findViewById(R.id.tv_title_hin_download);

        englishContentView= findViewById(R.id.tv_content_eng_download);
        hindiContentView = findViewById(R.id.tv_content_hin_download);

        // Without LinkMovementMethod the anchor spans still look like links but do not respond to
        // taps. It is set on the title views too, although their HTML has no anchors.
        englishTitleView.setMovementMethod(LinkMovementMethod.getInstance());
        hindiTitleView.setMovementMethod(LinkMovementMethod.getInstance());
        englishContentView.setMovementMethod(LinkMovementMethod.getInstance());
        hindiContentView.setMovementMethod(LinkMovementMethod.getInstance());

        // The text is set after the movement method, so the link spans are in place as soon as the
        // views show.
        englishTitleView.setText(Html.fromHtml(englishTitleHtml));
        hindiTitleView.setText(Html.fromHtml(hindiTitleHtml));
        englishContentView.setText(Html.fromHtml(englishContentHtml));
        hindiContentView.setText(Html.fromHtml(hindiContentHtml));

        // One size shared by the second and third slots; the first slot uses the rectangle type
        // instead.
        BannerAds.BannerType adSize = BannerAds.BannerType.BANNER_SMALL;
        // Only the first slot loads at once; the others wait 400 and 900 in the units
        // showBannerDelayed uses, so the three requests start at staggered times.
        BannerAds.showBanner(this, adOneLayout, BannerAds.BannerType.BANNER_RECTANGLE);
        BannerAds.showBannerDelayed(this, adTwoLayout, adSize, 400);
        BannerAds.showBannerDelayed(this, adThreeLayout, adSize, 900);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled here; every other item goes straight to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Acts like the system Back action: by default the activity finishes and the
                // previous screen shows again.
                onBackPressed();
                break;
        }
        // Reached for the home case too, so the superclass result is returned even after going
        // back.
        return super.onOptionsItemSelected(item);
    }
}
