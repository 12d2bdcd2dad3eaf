package com.google.android.gms.e;

/** One pass over a shared state d; j, k, l and p implement it. */
interface e {
  void a(byte[] in, byte[] out);
}
