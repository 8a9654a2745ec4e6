package com.misaza.api;

public final class R {}
