package com.google.android.gms.e;

/** The shared state words that j, k, l and p rewrite in place. */
final class d {
  int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
  int Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d, e, f;
  int g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v;
  int w, x, y, z, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL;
  int aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab;
  int ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar;
  int as, at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH;
  int bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX;
  int bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn;
  int bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cA, cB, cC, cD;
  int cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm;
  int cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
}
