package com.calvano.angelos;

import org.appcelerator.titanium.TiRootActivity;

/**
 * The main activity for the application.
 */
public final class AngelosPizzaAppActivity extends TiRootActivity
{
}
