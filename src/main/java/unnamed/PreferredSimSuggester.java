/*
 * Contract for suggesting which SIM or phone account to use for a number. suggest takes the number
 * and the candidate PhoneAccountHandles and returns a Future2 of a Suggestion; getSettings exposes
 * SimSettings. Suggestion is an AutoValue value whose four getters all return Optional. Its
 * builder starts from either a SIM slot or a phone account through SuggestionFactory.Builder, then
 * takes a label and a provider before build.
 */
package unnamed;

import android.telecom.PhoneAccountHandle;

import com.android.dialer.preferredsim.suggestion.SuggestionProvider;
import com.google.auto.value.AutoValue;
import com.google.common.base.Optional;

import java.util.List;

public interface PreferredSimSuggester {

    @AutoValue
    abstract class Suggestion {

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setLabel(String label);

            public abstract Builder setProvider(SuggestionProvider.b provider);

            public abstract Suggestion build();
        }

        public static Builder ofSimSelection(SimSettings.SimSlot simSlot) {
            return new SuggestionFactory.Builder().setSimSelection(simSlot);
        }

        public static Builder ofAccount(PhoneAccountHandle phoneAccountHandle) {
            return new SuggestionFactory.Builder().setPhoneAccount(phoneAccountHandle);
        }

        // label

        public abstract Optional<String> getLabel();

        // provider

        public abstract Optional<SuggestionProvider.b> getProvider();

        // simSelection

        public abstract Optional<SimSettings.SimSlot> getSimSelection();

        // phoneAccount

        public abstract Optional<PhoneAccountHandle> getPhoneAccount();
    }

    SimSettings getSettings();

    Future2<Suggestion> suggest(String number, List<PhoneAccountHandle> phoneAccounts);
}
