package app.verbs.conjugation.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConjTenseModel;
import app.data.CtxDrmModel;
import app.data.DurumModel;
import app.data.SynonymsModel;
import app.data.TargetLangModel;
import app.data.WordContextModel;

/**
 * The activity-scoped state that MainActivity and its screens share, one live value per thing.
 */
public class ConjugationViewModel extends ViewModel {
    /** A positive count per conjugation; MainActivity counts them towards the rewarded ad. */
    public final MutableLiveData<Integer> rewardCountLive = new MutableLiveData<>();
    /** The language picked in LanguageFragment. */
    public final MutableLiveData<TargetLangModel> targetLangLive = new MutableLiveData<>();
    /** A text to speak: MainActivity plays it. */
    public final MutableLiveData<CtxDrmModel> ctxDrmLive = new MutableLiveData<>();
    /** The tense opened on the detail screen. */
    public final MutableLiveData<ConjTenseModel> tenseLiveData = new MutableLiveData<>();
    public final MutableLiveData<DurumModel> durumLive = new MutableLiveData<>();
    /** Chips of the conjugation screen and of the synonym screen; a handled one is set back to null. */
    public final MutableLiveData<DurumModel> termSelected = new MutableLiveData<>();
    public final MutableLiveData<DurumModel> secondaryTermSelected = new MutableLiveData<>();
    /**
     * Adjective chips post here, and HomeFragment conjugates the word and clears it.
     */
    public final MutableLiveData<DurumModel> durumLiveData = new MutableLiveData<>();
    /** Results of TranslationFetchTask and SynonymFetchTask. */
    public final MutableLiveData<WordContextModel> wordContextLive = new MutableLiveData<>();
    /**
     * Both results keep their last value, which a returning screen shows again.
     */
    public final MutableLiveData<SynonymsModel> synonymsLive = new MutableLiveData<>();
    /** The activity, for the clipboard and toasts of the example cards. */
    public Activity common_activity_;
}
