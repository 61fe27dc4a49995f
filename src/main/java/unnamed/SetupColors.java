package unnamed;

/** The setup screen's colours: the status message's and the metered-download warning's. */
public final class SetupColors {
    public final long messageColor;
    public final long warningColor;

    public SetupColors(long messageColor, long warningColor) {
        this.messageColor = messageColor;
        this.warningColor = warningColor;
    }
}
