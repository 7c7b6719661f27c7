package unnamed;

public final class ForwardingAccessor extends ElementWrapper implements AccountAccess {

    private HierarSource delegate;

    public ForwardingAccessor(HierarSource delegate) {
        this.delegate = delegate;
    }

    public final String getAuthorName() {
        return delegate.firstValue();
    }

    public final String getContentType() {
        return delegate.secondValue();
    }

    public final String getItemName() {
        return delegate.thirdValue();
    }

    public final String getItemNumber() {
        return delegate.fourthValue();
    }

    public final String getItemState() {
        return delegate.fifthValue();
    }

    public final String getItemType() {
        return delegate.sixthValue();
    }

    public final String getReference1() {
        return delegate.seventhValue();
    }

    public final String getReference2() {
        return delegate.eighthValue();
    }

    public final String getReference3() {
        return delegate.ninthValue();
    }
}
