package app.verbs.conjugation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data.DurumModel

/** Acts on each selected word once: the handled selection is cleared, so it is not replayed when a screen comes back. */
internal fun MutableLiveData<DurumModel>.actOnce(owner: LifecycleOwner, act: (String) -> Unit) {
    observe(owner, Observer { chosen ->
        if (chosen != null) {
            // Cleared before act runs. The null this posts also reaches the observer and is
            // skipped above.
            value = null
            act(chosen.verbtxt)
        }
    })
}
