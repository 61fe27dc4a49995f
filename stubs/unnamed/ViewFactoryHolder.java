package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose UI's ViewFactoryHolder, the host of an AndroidView's platform view: the properties set on it are kept. */
public class ViewFactoryHolder extends FrameLayout {
    public UiModifier modifier;
    public Density density;
    public CoroutineScopeHolder lifecycleOwner;
    public SavedStateRegistryOwner savedStateRegistryOwner;
    public Function1 updateBlock;
    public Function1 releaseBlock;

    public ViewFactoryHolder(Context context) {
        super(context);
    }

    public void setModifier(UiModifier modifier) {
        this.modifier = modifier;
    }

    public void setDensity(Density density) {
        this.density = density;
    }

    public void setLifecycleOwner(CoroutineScopeHolder lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setSavedStateRegistryOwner(SavedStateRegistryOwner owner) {
        this.savedStateRegistryOwner = owner;
    }

    /**
     * This only stores the block, whereas Compose's holder also runs it against the view when it
     * is set.
     */
    public void setUpdateBlock(Function1 block) {
        this.updateBlock = block;
    }

    public void setReleaseBlock(Function1 block) {
        this.releaseBlock = block;
    }
}
