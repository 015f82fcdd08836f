package app.bind;

import app.bind.core.ValueFunction;

final class ChallengeConfigFactory implements ValueFunction<Object, Object> {
    ChallengeConfigFactory() {
    }

    @Override
    public Object apply(Object obj) {
        // The argument is ignored, and each call returns a newly constructed ChallengeConfig.
        return new ChallengeConfig();
    }
}
