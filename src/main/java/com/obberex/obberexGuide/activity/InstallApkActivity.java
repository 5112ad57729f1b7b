/*
 * Shows a ten-step APK install guide in English and Hindi side by side, with five banner ad slots
 * between the steps. Each step is an HTML string held in a field. onCreate inflates the layout,
 * looks up every view, parses each string with Html.fromHtml into its matching TextView, and then
 * requests the banners. The toolbar's up arrow is routed back through onOptionsItemSelected, which
 * acts as the back button.
 */
package com.obberex.obberexGuide.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.guide.utils.ads.BannerAds;
import com.obberex.obberexGuide.R;

public class InstallApkActivity extends AppCompatActivity {

    /**
     * Views come in index-matched pairs: contentNEng shows stepNEng and contentNHin shows
     * stepNHin. All of them stay null until onCreate assigns them, so touching them earlier fails.
     */
    public TextView titleEng, titleHin, content1Eng, content2Eng, content3Eng, content4Eng, content5Eng, content6Eng, content7Eng, content8Eng, content9Eng, content10Eng, content1Hin, content2Hin, content3Hin, content4Hin, content5Hin, content6Hin, content7Hin, content8Hin, content9Hin, content10Hin;
    /**
     * Five containers that onCreate passes to BannerAds, one call per container, each with its own
     * size and delay argument.
     */
    public LinearLayout adLayoutOne, adLayoutTwo, adLayoutThree, adLayoutFour, adLayoutFive;

    /**
     * Each string is markup for Html.fromHtml, not plain text. Tags such as h1, strong, a and br
     * become styling, and the bullet character at the front of each step is literal text.
     */
    public String titleHtmlEng = "<h1>Download and Install Morpheus TV on Firestick & Fire TV | Morpheus TV APK [Steps]</h1>";
    public String titleHtmlHin = "<h1>Firestick & Fire TV पर Morpheus TV डाउनलोड और इंस्टॉल करें | मॉर्फियस टीवी एपीके [स्टेप्स]</h1>";
    /**
     * Each English step has a Hindi counterpart with the same number. When editing a step, change
     * both so the two columns stay aligned.
     */
    public String step1Eng = "◉ First of all you need choose over <strong>settings</strong> from the <strong>main menu</strong>.";
    public String step1Hin = "◉ सबसे पहले आपको <strong>मुख्य मेनू</strong> से <strong>सेटिंग्स</strong> चुनने की आवश्यकता है।";
    public String step2Eng = "◉ Now you will be able to see an option named <strong>Device</strong>, just click on it and choose <strong>developer options</strong>.";
    public String step2Hin = "◉ अब आप <strong>डिवाइस</strong> नाम का एक विकल्प देख पाएंगे, बस उस पर क्लिक करें और <strong>डेवलपर विकल्प</strong> चुनें।";
    public String step3Eng = "◉ Once its done, click on <strong>Apps</strong> from <strong>Unknown Sources</strong>.";
    public String step3Hin = "◉ एक बार हो जाने के बाद, <strong>अज्ञात स्रोतों</strong> से <strong>एप्लिकेशन</strong> पर क्लिक करें।";
    public String step4Eng = " ◉ Now you want to turn on the <strong>Unknown Sources</strong> in order to install the <strong>Morpheus TV on Firestick</strong>.";
    public String step4Hin = "◉ अब आप <strong>अज्ञात स्रोतों</strong> को चालू करना चाहते हैं ताकि <strong>फायरस्टीक पर मॉर्फियस टीवी</strong> स्थापित किया जा सके।";
    public String step5Eng = "◉ Click over the <strong>search</strong> button and enter <strong>Downloader</strong>. From the results you need to tap on “<strong>Downloader</strong>” App.";
    public String step5Hin = "◉ <strong>खोज</strong> बटन पर क्लिक करें और <strong>डाउनलोडर</strong> दर्ज करें। परिणामों से आपको \"<strong>डाउनलोडर</strong>\" ऐप पर टैप करना होगा।";
    public String step6Eng = "◉ Tap on the <strong>download</strong> button in order to download on your <strong>Fire TV / Firestick</strong>.";
    public String step6Hin = "◉ अपने <strong>फायर टीवी / फायरस्टिक</strong> पर डाउनलोड करने के लिए <strong>डाउनलोड</strong> बटन पर टैप करें।";
    public String step7Eng = "◉ Once the download is completed, click <strong>Open</strong> and make sure that you must tap “<strong>Allow</strong>” in order to access files on your device.";
    public String step7Hin = "◉ डाउनलोड पूरा होने के बाद, <strong>खोलें</strong> पर क्लिक करें और सुनिश्चित करें कि आपको अपने डिवाइस पर फ़ाइलों तक पहुंचने के लिए \"<strong>अनुमति दें</strong>\" पर टैप करना होगा।";
    public String step8Eng = "◉ Just click on the browser tab and you will get a pop up related to <strong>Javascript Disabled</strong> Message, just click on <strong>OK</strong>.";
    public String step8Hin = "◉ बस ब्राउज़र टैब पर क्लिक करें और आपको <strong>जावास्क्रिप्ट डिसेबल</strong> मैसेज से संबंधित एक पॉप अप मिलेगा, बस <strong>ओके</strong> पर क्लिक करें।";
    /**
     * This is the only step with an anchor tag, and it holds two bullets split by a double line
     * break. The link responds to taps only because onCreate gives the ninth views a
     * LinkMovementMethod.
     */
    public String step9Eng = "◉ Enter the following URL (<a href=\"http://files.example/setup.apk\">http://files.example/setup.apk</a> ) in the search bar and click GO and a page will be loaded and click on download Morpheus TV.apk.<br/><br/>◉ Wait for sometime and the Morpheus TV.apk will be downloaded and click on Install.";
    public String step9Hin = "◉ खोज बार में निम्न URL (<a href=\"http://files.example/setup.apk\">http://files.example/setup.apk</a> ) दर्ज करें और GO पर क्लिक करें और एक पेज लोड हो जाएगा और डाउनलोड Morpheus TV.apk पर क्लिक करें।<br/><br/>◉ कुछ समय तक प्रतीक्षा करें और Morpheus TV.apk डाउनलोड हो जाएगा और इंस्टॉल पर क्लिक करें।";
    public String step10Eng = "◉ Once the installation process is done, you will be returned to downloader and tap on <strong>delete</strong>.";
    public String step10Hin = "◉ एक बार इंस्टॉलेशन प्रक्रिया पूरी हो जाने के बाद, आपको डाउनलोडर पर वापस लौटना होगा और <strong>डिलीट</strong> पर टैप करना होगा।";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call. Otherwise every lookup below
        // returns null.
        setContentView(R.layout.activity_install_apk);

        // getSupportActionBar can return null when the theme has no action bar. The resulting
        // exception is caught and printed, so the screen still loads without the up arrow.
        try{
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Each id must exist in activity_install_apk. A missing one leaves its field null, and the
        // first setText or BannerAds call on it throws.
        adLayoutOne = findViewById(R.id.ll_ad_one_install);
        adLayoutTwo = findViewById(R.id.ll_ad_two_install);
        adLayoutThree = findViewById(R.id.ll_ad_three_install);
        adLayoutFour = findViewById(R.id.ll_ad_four_install);
        adLayoutFive = findViewById(R.id.ll_ad_five_install);

        titleEng = findViewById(R.id.tv_title_eng_install);
        titleHin = findViewById(R.id.tv_title_hin_install);

        content1Eng = findViewById(R.id.tv_content_1_eng_install);
        content2Eng = findViewById(R.id.tv_content_2_eng_install);
        content3Eng = findViewById(R.id.tv_content_3_eng_install);
        content4Eng = findViewById(R.id.tv_content_4_eng_install);
        content5Eng = findViewById(R.id.tv_content_5_eng_install);
        content6Eng = findViewById(R.id.tv_content_6_eng_install);
        content7Eng = findViewById(R.id.tv_content_7_eng_install);
        content8Eng = findViewById(R.id.tv_content_8_eng_install);
        content9Eng = findViewById(R.id.tv_content_9_eng_install);
        content10Eng = findViewById(R.id.tv_content_10_eng_install);

        content1Hin = findViewById(R.id.tv_content_1_hin_install);
        content2Hin = findViewById(R.id.tv_content_2_hin_install);
        content3Hin = findViewById(R.id.tv_content_3_hin_install);
        content4Hin = findViewById(R.id.tv_content_4_hin_install);
        content5Hin = findViewById(R.id.tv_content_5_hin_install);
        content6Hin = findViewById(R.id.tv_content_6_hin_install);
        content7Hin = findViewById(R.id.tv_content_7_hin_install);
        content8Hin = findViewById(R.id.tv_content_8_hin_install);
        content9Hin = findViewById(R.id.tv_content_9_hin_install);
        content10Hin = findViewById(R.id.tv_content_10_hin_install);

        // Without a movement method, anchor spans render but ignore taps. Any link added to
        // another step needs the same call on that step's views.
        content9Eng.setMovementMethod(LinkMovementMethod.getInstance());
        content9Hin.setMovementMethod(LinkMovementMethod.getInstance());

        // fromHtml turns the markup into a styled Spanned. Here the h1 title renders as a larger
        // bold block, and strong text renders as bold runs.
        titleEng.setText(Html.fromHtml(titleHtmlEng));
        titleHin.setText(Html.fromHtml(titleHtmlHin));

        content1Eng.setText(Html.fromHtml(step1Eng));
        content2Eng.setText(Html.fromHtml(step2Eng));
        content3Eng.setText(Html.fromHtml(step3Eng));
        content4Eng.setText(Html.fromHtml(step4Eng));
        content5Eng.setText(Html.fromHtml(step5Eng));
        content6Eng.setText(Html.fromHtml(step6Eng));
        content7Eng.setText(Html.fromHtml(step7Eng));
        content8Eng.setText(Html.fromHtml(step8Eng));
        content9Eng.setText(Html.fromHtml(step9Eng));
        content10Eng.setText(Html.fromHtml(step10Eng));

        content1Hin.setText(Html.fromHtml(step1Hin));
        content2Hin.setText(Html.fromHtml(step2Hin));
        content3Hin.setText(Html.fromHtml(step3Hin));
        content4Hin.setText(Html.fromHtml(step4Hin));
        content5Hin.setText(Html.fromHtml(step5Hin));
        content6Hin.setText(Html.fromHtml(step6Hin));
        content7Hin.setText(Html.fromHtml(step7Hin));
        content8Hin.setText(Html.fromHtml(step8Hin));
        content9Hin.setText(Html.fromHtml(step9Hin));
        content10Hin.setText(Html.fromHtml(step10Hin));

        // Two banner sizes are used. The rectangle goes in slots one and three, and the small
        // banner goes in slots two, four and five.
        BannerAds.BannerType size = BannerAds.BannerType.BANNER_RECTANGLE;
        BannerAds.BannerType sizeSmall = BannerAds.BannerType.BANNER_SMALL;

        // Slots are requested from top to bottom, with the last argument rising 10, 100, 300, 500,
        // 1000. How that number is applied is decided inside BannerAds.
        BannerAds.showBannerDelayed(InstallApkActivity.this,adLayoutOne, size, 10);
        BannerAds.showBannerDelayed(InstallApkActivity.this,adLayoutTwo, sizeSmall, 100);
        BannerAds.showBannerDelayed(InstallApkActivity.this,adLayoutThree, size, 300);
        BannerAds.showBannerDelayed(InstallApkActivity.this,adLayoutFour, sizeSmall, 500);
        BannerAds.showBannerDelayed(InstallApkActivity.this,adLayoutFive, sizeSmall, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the item id the up arrow sends, so tapping it behaves like the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Control falls through to super even after handling home, so its result is returned for
        // every item, including unhandled ones.
        return super.onOptionsItemSelected(item);
    }
}
