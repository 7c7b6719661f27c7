package unnamed;

public final class ForwardingAccessor extends ElementWrapper implements AccountAccess {

    private HierarSource delegate;

    public ForwardingAccessor(HierarSource delegate) {
        this.delegate = delegate;
    }

    public final String firstValue() {
        return delegate.firstValue();
    }

    public final String secondValue() {
        return delegate.secondValue();
    }

    public final String thirdValue() {
        return delegate.thirdValue();
    }

    public final String fourthValue() {
        return delegate.fourthValue();
    }

    public final String fifthValue() {
        return delegate.fifthValue();
    }

    public final String sixthValue() {
        return delegate.sixthValue();
    }

    public final String seventhValue() {
        return delegate.seventhValue();
    }

    public final String eighthValue() {
        return delegate.eighthValue();
    }

    public final String ninthValue() {
        return delegate.ninthValue();
    }
}
