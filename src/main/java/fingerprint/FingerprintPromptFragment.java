package fingerprint;

import android.content.Context;

/** The fingerprint prompt; its view model holds what the dialog shows. */
public final class FingerprintPromptFragment {
    /**
     * One view model per fragment, made with it and never replaced.
     */
    public final PromptViewModel viewModel = new PromptViewModel();
    private final Context context;

    public FingerprintPromptFragment(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The dialog's state and help text. */
    public static final class PromptViewModel {
        public int state;
        public String helpText;

        /**
         * The setters only store the value; nothing is notified of the change.
         */
        public void setState(int state) {
            this.state = state;
        }

        public void setHelpText(String helpText) {
            this.helpText = helpText;
        }
    }
}
