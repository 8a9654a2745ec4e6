package com.misaza.sold;

public final class R {
}
