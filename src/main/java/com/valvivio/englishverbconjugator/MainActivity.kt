/*
 * Hosts the app's drawer and navigation shell, picks and stores the target translation language,
 * paces ads, and plays spoken audio for text that the view model emits. onCreate must run first:
 * it requests the first ads, reads or derives the language code from the "EnglishVerbConj1"
 * preferences, wires the toolbar, drawer and NavController, and registers observers on the
 * activity-scoped ConjugationViewModel. Those observers and the destination listener share the
 * counters, the ad objects and the player field. Audio URLs join a prefix from native code with a
 * voice segment and the Base64 text, so the native library is loaded when the class initializes.
 */
package com.valvivio.englishverbconjugator

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.android.material.navigation.NavigationView

import app.ui.databinding.MainDrawerBinding
import app.ui.fragment.LanguageFragment
import app.verbs.conjugation.viewmodel.ConjugationViewModel
import app.data.DurumModel
import app.data.TargetLangModel

import java.nio.charset.Charset
import java.util.Locale

/**
 * The activity is registered as the listener for navigation-drawer items, rewarded-ad events and
 * player events, so the callbacks below run on this one instance.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, RewardedVideoAdListener, Player.EventListener {
    /**
     * Scoped to the activity through ViewModelProvider(this), so its LiveData values outlive
     * configuration changes of this activity.
     */
    private lateinit var viewModel: ConjugationViewModel

    private lateinit var navController: NavController
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Null until the first audio request; each request replaces it with a new instance.
     */
    private var  player: SimpleExoPlayer? = null
    /**
     * Counts positive rewardCountLive emissions since the last reset; when it has reached 7, the
     * next emission triggers an ad.
     */
    private var rewardCount:Byte=0
    /**
     * Set only when the drawer's language row opens the dialog; until then targetLangLive
     * emissions are ignored.
     */
    private var languageDialog: LanguageFragment? = null
    private var rewardedAd: RewardedVideoAd? = null
    private  var interstitialAd: InterstitialAd? = null
    /**
     * Visit counters for three destinations, each kept separately; see the destination listener
     * for how they trigger interstitials.
     */
    private var flowStepOneCount:Byte=0
    private var wordInContextCount=0
    private var synonymCount=0
    /**
     * Fallback up handler that reports "not handled", so onSupportNavigateUp falls through to
     * super when NavigationUI cannot navigate up.
     */
    private object NoOpUpListener : () -> Boolean {
        override fun invoke(): Boolean = false
    }



    /**
     * appBarConfiguration carries the drawer, so at a top-level destination navigateUp opens the
     * drawer instead of popping.
     */
    override fun onSupportNavigateUp():Boolean{
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Implemented in native-lib, which the companion init loads; its result is the base of every
     * audio URL built in the ctxDrmLive observer.
     */
    external fun urlSndFromJNI(): String

    /**
     * Every call fetches the shared rewarded-ad instance, re-attaches this listener and requests a
     * new ad; it runs after closes, failures, rewards and each interstitial reload.
     */
    private fun loadRewardedAd() {

        rewardedAd = MobileAds.getRewardedVideoAdInstance(this)
        rewardedAd?.setRewardedVideoAdListener(this)

        rewardedAd!!
            .loadAd(resources.getString(R.string.main_odullu), AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build())

    }
    /**
     * Creates a new InterstitialAd on each call, so an ad already shown is never reused, and also
     * chains a rewarded-ad reload.
     */
    private fun loadInterstitialAd(){

        interstitialAd = InterstitialAd(this)
        interstitialAd!!.adUnitId = resources.getString(R.string.main_gecis)

        interstitialAd!!.loadAd(AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build())
        loadRewardedAd()

    }
    /**
     * Shows the interstitial only if it has finished loading, then always starts loading a
     * replacement; it needs loadInterstitialAd to have run first, or the !! throws.
     */
    private fun showInterstitialAd(){
        Log.e("reklamiGoster-0","- geçiş "+interstitialAd!!.isLoaded.toString())
        if (  interstitialAd!!.isLoaded){
            interstitialAd!!.show()
        }
        loadInterstitialAd()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are initialized and first requested before any observer or listener exists, so
        // interstitialAd is set before showInterstitialAd can be reached.
        MobileAds.initialize(this, resources.getString(R.string.app_ads_ID))
        loadInterstitialAd()


        val binding = DataBindingUtil.setContentView<MainDrawerBinding>(
            this,
            R.layout.activity_main
        )
        viewModel = ViewModelProvider(this).get(ConjugationViewModel::class.java)
        drawerLayout=binding.drawerLayout

        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        binding.navigationView.setNavigationItemSelectedListener(this)

        navController = Navigation.findNavController(this, R.id.home_dest)

        var rootGraph = navController.graph

        // Built from the whole graph, so only the graph's start destination counts as top level
        // and shows the drawer icon.
        appBarConfiguration = AppBarConfiguration(rootGraph, drawerLayout, NoOpUpListener)

        val perPref = this.getSharedPreferences("EnglishVerbConj1", Context.MODE_PRIVATE)
        val perEditor = perPref.edit()
        // "0" is the sentinel for "no language stored yet".
        var strTLang = perPref.getString("tlangc", "0")
        val strSLang = resources.getString(R.string.KLanguageEnglish)
        // First run: use the device locale's language code, for example "de" on a German device.
        if(strTLang=="0"){
            strTLang= Locale.getDefault().language
        }else{
            strTLang = perPref.getString("tlangc", "0")
        }

        val langResID:Int
        val langTitle:String
        val strTLang2:String
        // Maps the code to a flag drawable, a display title and a stored code; any unlisted code,
        // such as "en" or "ko", falls to the Spanish default.
        when(strTLang){
            "ar"->{
                langResID=R.drawable.ar
                langTitle= this.resources.getString(R.string.KLanguageArabic)
                strTLang2="ar"
            }
            "de"->{
                langResID=R.drawable.de
                langTitle=this.resources.getString(R.string.KLanguageGerman)
                strTLang2="de"
            }
            "fr"->{
                langResID=R.drawable.fr
                langTitle= this.resources.getString(R.string.KLanguageFrench)
                strTLang2="fr"
            }
            "it"->{
                langResID=R.drawable.it
                langTitle= this.resources.getString(R.string.KLanguageItalian)
                strTLang2="it"
            }
            "iw"->{
                langResID=R.drawable.he
                langTitle= this.resources.getString(R.string.KLanguageHebrew)
                strTLang2="iw"
            }
            "ja"->{
                langResID=R.drawable.ja
                langTitle= this.resources.getString(R.string.KLanguageJapanese)
                strTLang2="ja"
            }
            "nl"->{
                langResID=R.drawable.nl
                langTitle= this.resources.getString(R.string.KLanguageDutch)
                strTLang2="nl"
            }
            "pl"->{
                langResID=R.drawable.pl
                langTitle= this.resources.getString(R.string.KLanguagePolish)
                strTLang2="pl"
            }
            "pt"->{
                langResID=R.drawable.pt
                langTitle= this.resources.getString(R.string.KLanguagePortuguese)
                strTLang2="pt"
            }
            "ro"->{
                langResID=R.drawable.ro
                langTitle= this.resources.getString(R.string.KLanguageRomanian)
                strTLang2="ro"
            }
            "ru"->{
                langResID=R.drawable.ru
                langTitle= this.resources.getString(R.string.KLanguageRussian)
                strTLang2="ru"
            }
            "tr"->{
                langResID=R.drawable.tr
                langTitle= this.resources.getString(R.string.KLanguageTurkish)
                strTLang2="tr"
            }
            "zh"->{
                langResID=R.drawable.zh
                langTitle= this.resources.getString(R.string.KLanguageChinese)
                strTLang2="zh"
            }
            else->{
                langResID=R.drawable.es     // default es
                langTitle= this.resources.getString(R.string.KLanguageSpanish)
                strTLang2="es"
            }
        }

        Log.e("TAG-Sesion",""+strTLang2)
        // The resolved code is always written back, so every later launch reads a code that this
        // when already accepted.
        perEditor.putString("tlangc", strTLang2)
        perEditor.putString("tlangl", langTitle.toString())
        perEditor.putInt("tlangres", langResID)

        // commit writes synchronously, so the values are on disk before the header views are
        // filled.
        perEditor.commit()

        val flagView = findViewById<ImageView>(R.id.ivFlagT)
        flagView.setImageResource(langResID)
        val tv_TLang = findViewById<TextView>(R.id.tv_TLang)
        tv_TLang.text=langTitle
        val toolbar = binding.toolbar

        setSupportActionBar(toolbar)

        setupActionBarWithNavController(navController, appBarConfiguration)
        val navigationView = binding.navigationView
        navigationView.setupWithNavController(navController)




        // Example trace: rewardCount starts at 0, the first seven positive emissions raise it to
        // 7, and the eighth shows the rewarded ad if it is loaded, otherwise an interstitial. Null
        // and non-positive values are ignored.
        viewModel.rewardCountLive.observe(this, Observer { conjCount ->

            if (conjCount!=null&&conjCount.toInt()>0){
                Log.e("conjCountLive-M"," :"+rewardCount)
                if (rewardCount >=7){

                    // On this branch the counter is not reset here; only onRewarded resets it, so
                    // the count stays at 7 until a reward is earned.
                    if (rewardedAd!!.isLoaded){
                        Log.e("showRevardAdds-0-",": "+rewardCount)
                        rewardedAd!!.show()
                    }else{
                        Log.e("showRevardAdds-1-",": "+rewardCount)
                        showInterstitialAd()//gecis reklami gösterilir.
                        // Posts the same DurumModel(1, "O") that onRewarded posts, so observers of
                        // durumLive get one value whichever ad path ran.
                        viewModel.durumLive.value = DurumModel(
                            1, "O"
                        )
                        rewardCount=0
                    }
                    // Runs after both branches, so a new rewarded ad is always requested once the
                    // threshold is hit.
                    loadRewardedAd()
                }else{

                    rewardCount=++rewardCount
                }

            }
        })

        // Updates the header flag and title, persists the same three keys that onCreate writes,
        // and dismisses the dialog. languageDialog is not cleared afterwards, so later emissions
        // are applied too.
        viewModel.targetLangLive.observe(this, Observer { trgLang: TargetLangModel? ->

            if (trgLang!=null&&languageDialog!=null){

                val flagView = findViewById<ImageView>(R.id.ivFlagT)
                flagView.setImageResource(trgLang.resID)
                var tv_TLang = findViewById<TextView>(R.id.tv_TLang)
                tv_TLang.text=trgLang.langTitle

                Log.e("langTitle00: ", trgLang.langCode.toString())

                val sharedPref = this@MainActivity.getSharedPreferences("EnglishVerbConj1", Context.MODE_PRIVATE)
                val edit = sharedPref.edit()
                // Throws if the model arrives without a code or title.
                val langCode = trgLang.langCode!!
                val langTitle = trgLang.langTitle!!
                val langResID = trgLang.resID
                Log.e("TAG-Sesion",""+langCode)
                edit.putString("tlangc", langCode)
                edit.putString("tlangl", langTitle)
                edit.putInt("tlangres", langResID)
                edit.commit()

                languageDialog?.dismiss()
            }


        })


        // Only positive durum values produce audio. durum 1 picks a voice by langX, and any other
        // positive value uses the English voice.
        viewModel.ctxDrmLive.observe(this, Observer { ctxDrm ->

            if (ctxDrm.durum>0) {


                val transTxt: String =ctxDrm.transTxt!!
                val langX = ctxDrm.langX

                // Voice name for the target language, appended to the base URL from native code
                val grantAudio: String
                if (ctxDrm.durum==1) {
                    // Each voice segment ends in "?" so that "inputText=" becomes the query
                    // string; an unlisted langX gives an empty segment. This table uses "he" and
                    // "en", unlike the language picker above.
                    grantAudio= when (langX!!) {
                        "ar" -> {
                            "Mehdi22k?"
                        }
                        "de" -> {
                            "Klaus22k?"
                        }
                        "en" -> {
                            "Heather22k?"
                        }
                        "fr" -> {
                            "Bruno22k?"
                        }
                        "it" -> {
                            "Chiara22k?"
                        }
                        "ja" -> {
                            "Sakura22k?"
                        }
                        "nl" -> {
                            "Femke22k?"
                        }
                        "pl" -> {
                            "Ania22k?"
                        }
                        "pt" -> {
                            "Celia22k?"
                        }
                        "ro" -> {
                            "ro-RO-Andrei?"
                        }
                        "ru" -> {
                            "Alyona22k?"
                        }
                        "tr" -> {
                            "Ipek22k?"
                        }
                        "zh" -> {
                            "Lulu22k?"
                        }
                        "es" -> {
                            "Maria22k?"
                        }
                        "he" -> {
                            "he-IL-Asaf?"
                        }
                        else -> {
                            ""
                        }
                    }
                }else{
                    grantAudio= "Heather22k?"
                }
                // Base64.DEFAULT wraps lines and appends a newline; for example "go" (bytes 0x67
                // 0x6F) encodes to "Z28=" followed by a newline.
                val word64bit: String = Base64.encodeToString(transTxt.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
                // Repeated loads of a library that is already loaded have no effect, since the
                // companion init already loaded it.
                System.loadLibrary("native-lib")

                // The URL is the native prefix, then the voice segment, then inputText= and the
                // encoded text.
                val urlSnd: String = "${urlSndFromJNI()}${grantAudio}inputText=$word64bit"
                // The base URL from native code is kept out of the log
                Log.e("*loadAudio:"," "+grantAudio+"inputText="+word64bit)
                // The old player is stopped and released only while playWhenReady is set; the
                // field is overwritten below in every case.
                if (player != null) {
                    if (player!!.playWhenReady) {
                        player!!.stop()
                        player!!.release()
                    }
                }
                val trackSelector = DefaultTrackSelector()
                val renderersFactory = DefaultRenderersFactory(this)
                val loadControl = DefaultLoadControl()
                player = ExoPlayerFactory.newSimpleInstance(
                    this, renderersFactory, trackSelector, loadControl
                )

                // The version string goes into the HTTP User-Agent; "?" remains if the package
                // lookup throws.
                var appversion = "?"

                try {

                    val pkgName: String = this@MainActivity.getPackageName()
                    val pkgManager: PackageManager = this@MainActivity.getPackageManager()
                    appversion = pkgManager.getPackageInfo(pkgName, 0).versionName
                } catch (e1: PackageManager.NameNotFoundException) {
                    // the version stays "?"
                }
                val userAgent: String="englishverbconjugator/$appversion (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.10.7"

                val uri = Uri.parse(urlSnd)
                // The arguments are the user agent, no transfer listener, the default connect and
                // read timeouts, and true to allow redirects between http and https.
                val dataSourceFactory = DefaultHttpDataSourceFactory(userAgent,null,DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                    DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true)
                val extractorsFactory = DefaultExtractorsFactory()
                val audioSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(uri)
                // Registers the activity so onPlayerStateChanged can release the player when
                // playback ends.
                player!!.addListener(this@MainActivity)

                // Both flags reset position and state, so the new source always starts from the
                // beginning.
                player!!.prepare(
                    audioSource,
                    true, true
                )

                // Playback starts as soon as enough audio is buffered; no separate play call is
                // needed.
                player!!.playWhenReady = true

            }
        })

        // Each of the three destinations has its own counter: eight visits take it from 0 to 8, 8
        // > 7 triggers an interstitial, and the counter returns to 0. Other destinations return
        // early without logging.
        navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { controller, destination, arguments ->
            val logTag: String
            val targetFragment: String
            if(destination.id == R.id.flow_step_one_dest){
                ++flowStepOneCount
                if (  flowStepOneCount>7){
                    showInterstitialAd()
                    flowStepOneCount=0
                }
                logTag = "A00"
                targetFragment = " flow_step_one_dest"
            }else if (destination.id == R.id.wordinTheContextFragment) {
                ++wordInContextCount
                if (  wordInContextCount>7){
                    showInterstitialAd()
                    wordInContextCount=0
                }
                logTag = "A01"
                targetFragment = " wordinTheContextFragment"
            }else if (destination.id == R.id.synonymFragment) {
                ++synonymCount
                if (  synonymCount>7){
                    showInterstitialAd()
                    synonymCount=0
                }
                logTag = "A01"
                targetFragment = " wordinTheContextFragment"
            }else{
                return@OnDestinationChangedListener
            }
            Log.e(logTag, targetFragment)
        })

        val ln_lng = findViewById<LinearLayout>(R.id.ln_lng)
        ln_lng.setOnClickListener(View.OnClickListener {

            // Removes any fragment already tagged "dialog" in the same transaction, so at most one
            // language dialog is shown; show(ft, "dialog") commits the transaction.
            fun setLdlg(){
                val sharedPref = this@MainActivity.getSharedPreferences("EnglishVerbConj1", Context.MODE_PRIVATE)
                sharedPref.edit()
                Log.e("langTitleXX: ", sharedPref.getString("tlangc", "0").toString())

                val fm: FragmentManager = this@MainActivity.supportFragmentManager
                val ft: FragmentTransaction = fm.beginTransaction()
                val prev: Fragment? = this@MainActivity.supportFragmentManager.findFragmentByTag("dialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.addToBackStack(null)
                val dialog = LanguageFragment()
                // Stored so that the targetLangLive observer starts acting on selections and can
                // dismiss this dialog.
                languageDialog=dialog
                dialog.show(ft, "dialog")
            }
            setLdlg()
        })

    }

    /**
     * Back first closes an open drawer and only then reaches the default handling.
     */
    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns true without inflating a menu, so the toolbar shows no option items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
    }

    /**
     * An item whose id matches a destination id navigates there; other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = findNavController(R.id.home_dest)

        return item.onNavDestinationSelected(navController)|| super.onOptionsItemSelected(item)
    }


    override fun onRewardedVideoAdLoaded() {
        Log.e("Reward: ","video yuklendi")
    }


    /**
     * A failed load is retried at once through loadRewardedAd.
     */
    override fun onRewardedVideoAdFailedToLoad(i: Int) {
        Log.e("Reward-FAil: ","video FAIL")
        loadRewardedAd()
    }


    override fun onRewardedVideoAdLeftApplication() {
    }


    override fun onRewardedVideoAdClosed() {
        loadRewardedAd()
        Log.e("Reward: ","video kapatıldı")
    }


    /**
     * Earning a reward resets the counter, so the next seven positive emissions pass without an
     * ad.
     */
    override fun onRewarded(rewardItem: RewardItem) {
        Log.e("onRewarded0: ",""+" - "+rewardCount)
        Log.e("odulGonder-0-",": "+rewardCount)
        rewardCount=0 //sıfırla
        viewModel.durumLive.value =
            DurumModel(
                1, "O"
            )
        Log.e("onRewarded1: ",""+" - "+rewardCount)
        loadRewardedAd()

    }


    override fun onRewardedVideoStarted() {
    }


    override fun onRewardedVideoAdOpened() {
    }


    override fun onRewardedVideoCompleted() {
    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Log.e("naV0"," :onNavigationItemSelected - "+item.itemId)
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /** A player still set up when the activity goes is released with it. */
    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    /**
     * When playback ends, the player's resources are freed; the field keeps the released instance
     * until the next audio request replaces it.
     */
    override fun onPlayerStateChanged(playWhenReady:Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player!!.release()
            Log.e("exoPlayer","Player.STATE_ENDED")
        }
    }

    companion object {
        const val defaultIndex=0
        /**
         * Runs once when the class is first initialized, before any instance can call
         * urlSndFromJNI.
         */
        init {
            System.loadLibrary("native-lib")
        }
    }
}
