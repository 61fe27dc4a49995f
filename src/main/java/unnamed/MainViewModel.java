package unnamed;

/** The container as the older screens' view model (ComposeLambda's kinds 7-16 take it so): ModelRepository extends it. */
public abstract class MainViewModel {
}
