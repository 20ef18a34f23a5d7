/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caldaria.benben.ui.text;

class Placeholder {}
