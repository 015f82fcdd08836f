package app.bind;

import app.bind.core.ValueFunction;

final class MessageAddressFactory implements ValueFunction<Object, Object> {
    MessageAddressFactory() {
    }

    @Override
    public Object apply(Object obj) {
        // A new MessageAddress every call, and obj goes to setValue as given.
        MessageAddress address = new MessageAddress();
        address.setValue(obj);
        return address;
    }
}
