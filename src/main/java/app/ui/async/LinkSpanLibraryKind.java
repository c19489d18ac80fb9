// Moved out of LinkSpan.java: its kind 2, compose-ui-text's ComposeClickableSpan (library code, not built).

    public LinkSpan(C0.k_2 target) {
        // Any target, null included, is stored as given; this constructor always sets kind 2.
        this.kind = 2;
        this.target = target;
    }

            // Does nothing beyond getClass, which throws NullPointerException when target is null.
            default: {
                ((C0.k_2) target).getClass();
            }
