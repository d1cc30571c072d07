// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here) for
// com.bralator.melmeno.walk.WalkManagerImpl: the data types the app asks the user to grant, as the
// sign-in extension that auth.GoogleAuthManager hands to GoogleSignIn.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    private final Set<DataType> dataTypes;

    private FitnessOptions(Set<DataType> dataTypes) {
        this.dataTypes = Collections.unmodifiableSet(dataTypes);
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    /** This device offers no fitness service, so the options imply no sign-in scopes. */
    @Override
    public List<Scope> getImpliedScopes() {
        return new ArrayList<>();
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Set<DataType> dataTypes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(dataTypes));
        }
    }
}
