/*
 * Applies one fixed network of bitwise operations to the fields of a shared d object. Class k
 * holds a reference to that object. Each call of a reads a group of its fields, works through
 * intermediate values by reusing other fields as scratch space, and XORs computed values back into
 * many fields so their previous contents carry forward. Only AND, OR, XOR and AND-NOT are used, so
 * every bit position of each field is computed independently of the others. Scratch fields are
 * overwritten again and again, so the order of statements defines the result, and a second call
 * starts from the fields as the first call left them.
 */
package com.google.android.gms.e;

/**
 * Implements e by running the transformation in a on the d object given at construction; it keeps
 * no state of its own beyond that reference.
 */
final class k implements e {

    /**
     * The d object that a mutates in place; only the reference is stored, so anything else holding
     * the same d sees every change a makes.
     */
    private d a;

    /**
     * Stores the reference without checks; a null here makes the first field access in a throw
     * NullPointerException.
     */
    private k(d state) {
        this.a = state;
    }

    /**
     * Forwards to the private constructor; the byte parameter is never read, so any value builds
     * the same object.
     */
    k(d state, byte marker) {
        this(state);
    }

    // Updates the shared state through a fixed sequence of bitwise operations; the arguments are not used.
    @Override
    public final void a(byte[] key, byte[] state) {
        // Every statement below reads and writes fields of this one object directly, and a field
        // written by one statement is seen by the next, which is why statements cannot be
        // reordered.
        d s = this.a;

        // bo is scratch here: D & ~T is folded into bT on the next line, and bo is overwritten two
        // lines later. Example with D = 1100 and T = 1010: ~T ends in 0101, so bo = 0100 and bT
        // flips its third bit from the right.
        s.bo = s.D & ~s.T;
        s.bT = s.bo ^ s.bT;
        s.bo = s.ab | s.T;
        s.bo = s.aZ ^ s.bo;
        // No statement writes aK again until L is ORed into it much further down, so that later
        // step still sees T ^ D.
        s.aK = s.T ^ s.D;
        s.bL = s.aK ^  s.ab;
        s.az = s.aK & ~s.ab;

        // bJ = T & D stays unchanged through the whole first part of the method; the later step
        // that ORs L into bJ reads this value.
        s.bJ = s.T & s.D;
        s.bK = s.bJ & ~s.ab;
        // bJ ^ (bJ & ~ab) simplifies to bJ & ab. Example: bJ = 1100, ab = 1010 gives bJ & ~ab =
        // 0100, and 0100 ^ 1100 = 1000, which equals bJ & ab.
        s.bK = s.bJ ^ s.bK;
        // cd and bi both start as ab | bJ; cd is then XORed with aZ, while bi keeps the plain OR
        // until L is ORed into it.
        s.cd = s.ab | s.bJ;
        s.cd = s.aZ ^ s.cd;
        s.bi = s.ab | s.bJ;
        // Since bJ = T & D, D & ~bJ equals D & ~T, the same value bo held before bT absorbed it.
        s.ba = s.D & ~s.bJ;
        s.ap = s.ab | s.ba;
        s.ap = s.aZ ^ s.ap;
        s.ci = s.bJ & ~s.ab;

        // ci and bz share the subexpression bJ & ~ab, XORed with T here and with D just below; it
        // is recomputed rather than kept in a field.
        s.ci = s.T ^ s.ci;
        s.bz = s.bJ & ~s.ab;
        s.bz = s.D ^ s.bz;
        s.aE = s.aE & ~s.I;
        s.aE = s.aV ^ s.aE;
        // Together with the next two lines this gives au = Y & ~(aW ^ (I | au)), where the inner
        // au is the value the object held on entry.
        s.au = s.I | s.au;
        s.au = s.aW ^ s.au;
        s.au = s.Y & ~s.au;
        s.au = s.aE ^ s.au;
        // h absorbs the result by XOR; it is read in the middle of the method and absorbs a second
        // value near the end.
        s.h = s.au ^ s.h;

        // au is free again now that its value lives in h, so it is reused for A & I.
        s.au = s.A & s.I;
        s.au = s.c ^ s.au;
        s.bD = s.au ^ s.bD;
        s.av = s.bD ^ s.av;
        s.aH = s.av ^ s.aH;
        // z is updated here, and every later read of z, starting with the lines just below, uses
        // the new value.
        s.z = s.aH ^ s.z;
        s.aH = s.r & ~s.z;
        // av and bD both start as z | r; bD then becomes (z | r) ^ r, which equals z & ~r.
        // Example: z = 1100, r = 1010 gives z | r = 1110, and 1110 ^ 1010 = 0100 = z & ~r.
        s.av = s.z | s.r;
        s.bD = s.z | s.r;
        s.bD = s.r ^ s.bD;

        // With the next line this gives H & ~(z & ~r) & ~j, kept in bD untouched until b has been
        // updated and av is XORed into it.
        s.bD = s.H & ~s.bD;
        s.bD = s.bD & ~s.j;
        s.bc = s.z | s.bc;
        s.bn = s.bn & ~s.I;
        s.bn = s.bZ ^ s.bn;
        s.bC = s.bn ^ s.bC;
        // af absorbs bC here; the next line then overwrites bC with af & P, so bC's accumulated
        // value survives only inside af.
        s.af = s.bC ^ s.af;
        s.bC = s.af & s.P;
        s.bR = s.bC ^ s.bR;
        s.bR = s.bR | s.d;

        s.bR = s.af ^ s.bR;
        // (H & bC) ^ bC equals bC & ~H; bn holds it only long enough for aY to absorb it before bn
        // is replaced by P & ~bC.
        s.bn = s.H & s.bC;
        s.bn = s.bC ^ s.bn;
        s.aY = s.bn ^ s.aY;
        s.aY = s.z | s.aY;
        s.bn = s.P & ~s.bC;
        s.bZ = s.H & ~s.bn;
        s.au = s.H & ~s.bn;
        s.au = s.d & ~s.au;
        s.aE = s.bn ^ s.H;

        s.aW = s.P & ~s.af;
        s.aW = s.H & s.aW;
        s.aV = s.d & ~s.aW;
        s.bp = s.af ^ s.bp;
        // The three lines give (bp | d | z) ^ bp, that is, the bits set in d or z but not in bp,
        // before X is ORed in.
        s.aw = s.bp | s.d;
        s.aw = s.z | s.aw;
        s.aw = s.bp ^ s.aw;
        s.aw = s.X | s.aw;
        s.bp = s.H & s.af;
        s.ae = s.bp & ~s.d;

        s.bu = s.af & ~s.P;
        s.bY = s.bu ^ s.bY;
        s.bu = s.d & s.bY;
        s.bu = s.z | s.bu;
        s.bI = s.af | s.P;
        s.ao = s.bI ^ s.ao;
        s.au = s.ao ^ s.au;
        s.aY = s.au ^ s.aY;
        s.aV = s.bI ^ s.aV;
        s.aV = s.aV & ~s.z;

        // au = d & ~af is held while ao, bN and bO are built, and is combined again only when bO
        // is XORed into it.
        s.au = s.d & ~s.af;
        // ao = af ^ P feeds most of the steps through to the update of o.
        s.ao = s.af ^ s.P;
        s.aD = s.H & s.ao;
        s.aD = s.bn ^ s.aD;
        s.aD = s.d & ~s.aD;
        s.aD = s.bp ^ s.aD;
        s.aD = s.aD & ~s.z;
        s.aD = s.ae ^ s.aD;
        s.aD = s.X | s.aD;
        s.aD = s.aY ^ s.aD;
        s.bb = s.aD ^ s.bb;

        s.bN = s.ao ^ s.bN;
        s.bN = s.bN ^ s.d;
        // bZ serves three times in a row as scratch: this value goes into bc, the next into aV and
        // the one after into bu, each consumed before bZ is rewritten.
        s.bZ = s.ao ^ s.bZ;
        s.bZ = s.bZ & ~s.d;
        s.bZ = s.aE ^ s.bZ;
        s.bc = s.bZ ^ s.bc;
        s.bZ = s.d & s.ao;
        s.bZ = s.aE ^ s.bZ;
        s.aV = s.bZ ^ s.aV;
        s.bZ = s.H & s.ao;

        s.bZ = s.bC ^ s.bZ;
        s.bZ = s.bZ | s.d;
        s.bZ = s.bY ^ s.bZ;
        s.bu = s.bZ ^ s.bu;
        s.bu = s.bu & ~s.X;
        s.bu = s.bc ^ s.bu;
        s.a = s.bu ^ s.a;
        s.bu = s.H & ~s.ao;

        s.bu = s.bI ^ s.bu;
        s.bu = s.bu | s.d;
        s.bu = s.aW ^ s.bu;
        s.bu = s.bu & ~s.z;
        s.bu = s.bN ^ s.bu;
        s.aw = s.bu ^ s.aw;
        s.o = s.aw ^ s.o;
        s.bO = s.ao ^ s.bO;
        s.au = s.bO ^ s.au;
        s.au = s.z | s.au;

        s.au = s.bR ^ s.au;
        s.au = s.au | s.X;
        s.au = s.aV ^ s.au;
        s.K = s.au ^ s.K;
        // g | K is parked in au and left untouched until much later, when the value built in ah
        // after S is updated is XORed into it.
        s.au = s.g | s.K;
        s.ah = s.bA | s.ah;
        s.ah = s.s ^ s.ah;
        // W is updated here, and the next lines mask bU, bB and aP with this new W. W is later
        // overwritten with unrelated scratch values, so its reads must stay before that point.
        s.W = s.ah ^ s.W;
        s.as = s.as & s.W;
        s.as = s.bt ^ s.as;

        s.bU = s.W & ~s.bU;
        s.bU = s.bs ^ s.bU;
        s.bU = s.bU & ~s.aI;
        s.bB = s.W & ~s.bB;
        s.bB = s.bX ^ s.bB;
        s.aP = s.W & ~s.aP;
        s.aP = s.bk ^ s.aP;
        s.aP = s.aI | s.aP;
        s.aP = s.as ^ s.aP;
        s.L = s.aP ^ s.L;

        // This reads cb before cb is rebuilt from L and bQ a few statements on, so swapping the
        // order would change aP.
        s.aP = s.L | s.aZ;
        s.aP = s.cb ^ s.aP;
        s.aP = s.h & ~s.aP;
        s.bL = s.bL ^ s.L;
        // bK here is still ab & bJ from the opening block, and bQ is its incoming value; bQ itself
        // is rebuilt only after L has been folded in.
        s.cb = s.L & ~s.bQ;
        s.cb = s.bK ^ s.cb;
        // (cb & h) ^ cb equals cb & ~h, and aj then keeps only the bits outside that value.
        s.as = s.cb & s.h;
        s.as = s.cb ^ s.as;
        s.as = s.aj & ~s.as;
        s.bi = s.L | s.bi;

        s.bi = s.az ^ s.bi;
        s.bi = s.h & s.bi;
        // cd still holds aZ ^ (ab | bJ) from the opening block; clearing the bits of L leaves it
        // ready to absorb aL and the mask by h.
        s.cd = s.cd & ~s.L;
        s.cd = s.aL ^ s.cd;
        s.cd = s.h & ~s.cd;
        s.bo = s.L & ~s.bo;
        s.bo = s.bQ ^ s.bo;
        s.cd = s.bo ^ s.cd;
        s.cc = s.cc & ~s.L;
        s.cc = s.ab ^ s.cc;

        s.aP = s.cc ^ s.aP;
        s.aP = s.aj & s.aP;
        s.bK = s.bK & ~s.L;
        s.bK = s.bJ ^ s.bK;
        s.bK = s.h & ~s.bK;
        s.bK = s.bL ^ s.bK;
        s.aP = s.bK ^ s.aP;
        // c absorbs aP, and the lines after it derive values of c and bF: aP, bK and cc all become
        // c | bF, bL is bF & ~c, and bo becomes (c | bF) ^ bF, which equals c & ~bF. Example: c =
        // 1010, bF = 0110 gives 1110 ^ 0110 = 1000.
        s.c = s.aP ^ s.c;
        s.aP = s.bF | s.c;
        s.bK = s.bF | s.c;

        s.bL = s.bF & ~s.c;
        s.cc = s.bF | s.c;
        s.bo = s.c | s.bF;
        s.bo = s.bF ^ s.bo;
        // aZ has not been written before this point, so this ORs L into the value the object held
        // on entry; bT here is the value that absorbed D & ~T at the start.
        s.aZ = s.L | s.aZ;
        s.aZ = s.bT ^ s.aZ;

        s.ap = s.L | s.ap;
        s.ap = s.bQ ^ s.ap;
        s.bi = s.ap ^ s.bi;
        s.ap = s.v & ~s.L;
        s.bQ = s.bQ & ~s.L;
        s.bQ = s.ci ^ s.bQ;
        // ci = L | f, then bT and aL both take v & ci, and ci is narrowed to (L | f) & ~f, which
        // equals L & ~f, shortly after.
        s.ci = s.L | s.f;
        s.bT = s.v & s.ci;
        s.aL = s.v & s.ci;

        s.ci = s.ci & ~s.f;
        s.bT = s.ci ^ s.bT;
        s.bT = s.D & ~s.bT;
        s.ci = s.v & ~s.L;
        s.cb = s.v & s.L;
        s.bk = s.f & ~s.L;

        s.aL = s.bk ^ s.aL;
        s.aX = s.aL ^ s.aX;
        s.aX = s.aG & s.aX;
        s.bk = s.v & s.bk;
        s.bk = s.f ^ s.bk;
        s.aL = s.L & s.f;

        s.cb = s.aL ^ s.cb;
        s.cb = s.D & ~s.cb;
        s.cb = s.bk ^ s.cb;
        s.bX = s.v & s.aL;
        s.bX = s.D & ~s.bX;

        s.bX = s.bq ^ s.bX;
        s.aX = s.bX ^ s.aX;
        // bX and aX both derive from aX; the OR is taken first because the AND overwrites aX on
        // the following line.
        s.bX = s.aX | s.br;
        s.aX = s.br & s.aX;
        s.bq = s.v & ~s.aL;

        s.bq = s.D & ~s.bq;
        s.bs = s.v & ~s.aL;
        s.bs = s.L ^ s.bs;
        s.aS = s.bs ^ s.aS;
        s.aS = s.aG & ~s.aS;
        s.ci = s.aL ^ s.ci;

        s.bs = s.D & s.ci;
        s.bs = s.bk ^ s.bs;
        s.bs = s.aG & ~s.bs;
        s.ci = s.D & s.ci;
        s.aL = s.f & ~s.aL;

        s.ap = s.aL ^ s.ap;
        s.ci = s.ap ^ s.ci;
        s.ci = s.aG & ~s.ci;
        s.ci = s.cb ^ s.ci;
        s.aL = s.v & ~s.aL;
        s.aL = s.L ^ s.aL;

        s.bT = s.aL ^ s.bT;
        s.aS = s.bT ^ s.aS;
        // bT becomes (aS | br) ^ ci ^ W, and the masked value stored in cc just after uses this
        // new bT.
        s.bT = s.aS | s.br;
        s.bT = s.ci ^ s.bT;
        s.bT = s.bT ^ s.W;
        s.cc = s.bT & ~s.cc;

        s.aS = s.br & s.aS;
        s.aS = s.ci ^ s.aS;
        s.I = s.aS ^ s.I;
        s.aS = s.bo & ~s.I;
        s.bq = s.aL ^ s.bq;
        s.bs = s.bq ^ s.bs;

        s.aX = s.bs ^ s.aX;
        s.aa = s.aX ^ s.aa;
        s.bX = s.bs ^ s.bX;
        s.ak = s.bX ^ s.ak;
        // (ak & ~a) ^ a equals ak | a. Example: ak = 1010, a = 0110 gives 1000 ^ 0110 = 1110.
        s.bX = s.ak & ~s.a;
        s.bX = s.a ^ s.bX;

        s.bs = s.ak & s.a;
        // aK still holds T ^ D from the start, since no statement in between writes it.
        s.aK = s.L | s.aK;
        s.aK = s.bz ^ s.aK;
        s.aK = s.h & ~s.aK;

        s.aK = s.bQ ^ s.aK;
        s.as = s.aK ^ s.as;
        s.w = s.as ^ s.w;
        s.aU = s.L | s.aU;
        s.aU = s.az ^ s.aU;
        s.aU = s.h & ~s.aU;

        s.aU = s.ba ^ s.aU;
        s.aU = s.aj & ~s.aU;
        s.aU = s.bi ^ s.aU;
        s.e = s.aU ^ s.e;
        // After e is updated, these lines build the basic combinations of e and u: e & u, u & ~e
        // (held in both bi and as), e & ~u (in ba, and again in aX, since (u | e) & ~u = e & ~u),
        // e ^ u and u | e.
        s.aU = s.e & s.u;
        s.bi = s.u & ~s.aU;

        s.ba = s.e & ~s.u;
        s.az = s.ba & ~s.K;
        s.as = s.u & ~s.e;
        s.aK = s.K & s.as;
        s.bQ = s.e ^ s.u;
        s.bz = s.u | s.e;

        s.aX = s.bz & ~s.u;
        // bJ is still T & D from the opening block; this is its last use before bJ is reused for p
        // ^ aj.
        s.bJ = s.L | s.bJ;
        s.bJ = s.bj ^ s.bJ;
        s.bJ = s.bJ & s.h;

        s.bJ = s.aZ ^ s.bJ;
        s.bJ = s.bJ & s.aj;
        s.bJ = s.cd ^ s.bJ;
        s.q = s.bJ ^ s.q;
        s.bd = s.W & ~s.bd;
        s.bd = s.n ^ s.bd;

        s.bd = s.aI | s.bd;
        s.bh = s.W & s.bh;
        s.bh = s.bg ^ s.bh;
        s.bU = s.bh ^ s.bU;
        // p absorbs bU here and absorbs a second value once O has been updated near the end.
        s.p = s.bU ^ s.p;
        s.bU = s.p ^ s.N;

        s.bh = s.bU & s.F;
        s.bh = s.bV ^ s.bh;
        s.at = s.bh ^ s.at;
        s.bh = s.p & ~s.aj;
        s.bV = s.aj | s.bh;

        s.bV = s.bV & ~s.N;
        s.bg = s.bh & ~s.N;
        s.bg = s.bh ^ s.bg;
        s.bg = s.bg & s.F;
        s.n = s.bh ^ s.N;
        s.n = s.F & s.n;

        s.bh = s.N | s.bh;
        s.bJ = s.p ^ s.aj;
        s.bG = s.bJ ^ s.bG;
        s.cd = s.p & ~s.N;
        s.aq = s.cd ^ s.aq;
        s.aq = s.aq & ~s.x;
        s.cd = s.p & ~s.N;

        s.cd = s.bJ ^ s.cd;
        s.cd = s.cd & s.F;
        s.cd = s.bV ^ s.cd;
        s.cd = s.x | s.cd;
        s.bV = s.p | s.aj;
        s.aZ = s.F & ~s.bV;

        s.aZ = s.bU ^ s.aZ;
        s.aB = s.aZ ^ s.aB;
        s.bV = s.N | s.bV;
        s.bV = s.p ^ s.bV;
        s.aZ = s.aj & ~s.p;
        s.bU = s.aj & ~s.aZ;
        s.bU = s.N | s.bU;
        s.bU = s.aZ ^ s.bU;
        s.bU = s.F & s.bU;
        s.bU = s.bJ ^ s.bU;
        s.ce = s.bU ^ s.ce;
        s.ay = s.aZ ^ s.ay;
        s.ay = s.ay & ~s.x;
        s.ay = s.bg ^ s.ay;
        s.ay = s.h & ~s.ay;
        s.ay = s.aB ^ s.ay;
        s.G = s.ay ^ s.G;
        // From the updated G and q: ay = G & ~q, aB = G & ~ay which equals G & q, bU = G & q, bq =
        // q & ~G, aL = bq | G which equals q | G, and ci = q ^ G.
        s.ay = s.G & ~s.q;
        s.aB = s.G & ~s.ay;
        s.bg = s.a | s.G;
        s.bU = s.G & s.q;
        s.bJ = s.bU & s.a;
        s.bj = s.q | s.G;
        s.bq = s.q & ~s.G;
        s.aL = s.bq | s.G;
        s.ci = s.q ^ s.G;
        s.cb = s.a | s.ci;
        s.aZ = s.N | s.aZ;
        s.n = s.aZ ^ s.n;
        s.bM = s.n ^ s.bM;
        s.bM = s.h & s.bM;
        s.bM = s.ce ^ s.bM;
        s.Y = s.bM ^ s.Y;
        s.bM = s.p & s.aj;
        s.bh = s.bM ^ s.bh;
        s.bh = s.F | s.bh;
        s.bh = s.by ^ s.bh;
        s.aQ = s.bh ^ s.aQ;
        s.aQ = s.aQ & s.h;
        s.aQ = s.at ^ s.aQ;
        s.C = s.aQ ^ s.C;
        // aQ = K & ~(C | g). by and n both take g & ~C, and ce and by are then both set to g & ~C
        // & ~K, so after these lines they hold the same value.
        s.aQ = s.C | s.g;
        s.aQ = s.K & ~s.aQ;
        s.at = s.C | s.K;
        s.bh = s.C | s.g;
        s.by = s.g & ~s.C;
        s.ce = s.by & ~s.K;
        s.by = s.by & ~s.K;
        s.n = s.g & ~s.C;
        s.bM = s.bM & ~s.N;
        s.aZ = s.bM & s.F;
        s.aZ = s.bG ^ s.aZ;
        s.aq = s.aZ ^ s.aq;
        s.aq = s.h & ~s.aq;
        s.bM = s.F & ~s.bM;
        s.bM = s.bV ^ s.bM;
        s.cd = s.bM ^ s.cd;
        s.aq = s.cd ^ s.aq;
        s.ac = s.aq ^ s.ac;
        s.aq = s.ac & ~s.a;
        s.bl = s.W & ~s.bl;
        s.bl = s.aR ^ s.bl;
        s.bd = s.bl ^ s.bd;
        // t absorbs bd; the statements up to the update of M mix the new t with d, l, J, aN, aO,
        // bm, bE and others.
        s.t = s.bd ^ s.t;
        s.bd = s.d & ~s.t;
        s.bd = s.bE ^ s.bd;
        s.bd = s.bd & ~s.l;
        s.cg = s.t | s.cg;
        s.cg = s.aN ^ s.cg;
        s.cg = s.cg ^ s.l;
        s.bl = s.aO & ~s.t;
        s.bl = s.bm ^ s.bl;
        s.aR = s.t | s.aN;
        s.aR = s.d ^ s.aR;
        s.be = s.aR ^ s.be;
        s.aR = s.J & ~s.t;
        s.aR = s.aO ^ s.aR;
        s.aR = s.aR & s.l;
        s.cd = s.t | s.J;
        s.cd = s.aN ^ s.cd;

        s.cd = s.l | s.cd;
        s.bM = s.t | s.J;
        s.bV = s.bm ^ s.t;
        s.bV = s.l & ~s.bV;
        s.bV = s.bM ^ s.bV;
        s.bV = s.af | s.bV;
        s.bM = s.d & ~s.t;
        s.bM = s.l | s.bM;
        s.aZ = s.bE & ~s.t;
        s.aZ = s.bE ^ s.aZ;

        s.bw = s.aZ ^ s.bw;
        s.bw = s.af | s.bw;
        s.bd = s.aZ ^ s.bd;
        s.bd = s.af | s.bd;
        s.aR = s.aZ ^ s.aR;
        s.aR = s.aR & ~s.af;
        s.aR = s.t ^ s.aR;
        s.aR = s.B & ~s.aR;
        s.cf = s.aZ ^ s.cf;
        s.aZ = s.l | s.t;

        s.bV = s.aZ ^ s.bV;
        s.bV = s.B & ~s.bV;
        s.aZ = s.bm & ~s.t;
        s.aZ = s.J ^ s.aZ;
        s.aZ = s.aZ & s.l;
        s.aZ = s.J ^ s.aZ;
        s.aZ = s.af | s.aZ;
        s.bG = s.t | s.aN;
        // bE is read above in its incoming form and narrowed here to bE & ~t, so those earlier
        // reads must stay first.
        s.bE = s.bE & ~s.t;
        s.bE = s.aO ^ s.bE;
        s.ax = s.bE ^ s.ax;
        s.ax = s.ax & ~s.af;
        s.ax = s.cg ^ s.ax;
        s.cg = s.bv & ~s.t;
        s.cg = s.d ^ s.cg;
        s.cg = s.cg & s.l;
        s.cg = s.bG ^ s.cg;
        s.bw = s.cg ^ s.bw;
        s.bm = s.bm & ~s.t;
        s.bm = s.aN ^ s.bm;
        s.aN = s.l & ~s.bm;
        s.aN = s.bl ^ s.aN;
        s.aZ = s.aN ^ s.aZ;
        s.bV = s.aZ ^ s.bV;
        s.Q = s.bV ^ s.Q;
        s.bM = s.bm ^ s.bM;
        s.bd = s.bM ^ s.bd;
        s.aR = s.bd ^ s.aR;
        s.M = s.aR ^ s.M;
        s.ch = s.t | s.ch;
        s.ch = s.bv ^ s.ch;
        s.cd = s.ch ^ s.cd;
        s.cd = s.cd & ~s.af;
        s.cd = s.cf ^ s.cd;
        s.cd = s.B & ~s.cd;
        s.cd = s.bw ^ s.cd;
        // y absorbs cd. The long block that follows derives many combinations of y with c, bF, bT,
        // G, a and q, reusing the same handful of fields as scratch.
        s.y = s.cd ^ s.y;

        s.cd = s.c | s.y;
        s.aP = s.cd ^ s.aP;
        s.cc = s.aP ^ s.cc;
        s.cc = s.G & ~s.cc;
        s.cd = s.bF | s.cd;
        s.cd = s.bT | s.cd;
        s.aL = s.y & s.aL;
        s.aL = s.G ^ s.aL;
        s.bw = s.bF | s.y;
        s.cf = s.y & s.bq;
        s.bv = s.c ^ s.y;
        s.aR = s.bT | s.bv;
        s.bd = s.bv & ~s.bF;
        s.bd = s.c ^ s.bd;
        s.bM = s.bv ^ s.bF;
        s.bm = s.bv & ~s.bF;
        s.bV = s.y & s.G;
        s.bV = s.a | s.bV;
        s.bV = s.aL ^ s.bV;
        s.aL = s.c & ~s.y;
        s.aZ = s.aL & ~s.bF;

        s.aZ = s.aZ & ~s.bT;
        s.cd = s.aL ^ s.cd;
        s.cd = s.G & ~s.cd;
        s.aN = s.aL | s.y;
        s.bl = s.aN ^ s.bF;
        s.aZ = s.bl ^ s.aZ;
        s.aL = s.aL & ~s.bT;
        s.aL = s.aP ^ s.aL;
        s.aL = s.G & s.aL;
        s.aL = s.aZ ^ s.aL;

        s.aZ = s.y & s.c;
        s.aP = s.aZ & ~s.bT;
        s.aP = s.bd ^ s.aP;
        s.aP = s.G & ~s.aP;
        s.bl = s.aZ & ~s.bF;
        s.bl = s.aZ ^ s.bl;
        s.aR = s.bl ^ s.aR;
        s.aR = s.G & ~s.aR;
        s.bl = s.bl & ~s.bT;
        s.bl = s.bw ^ s.bl;

        s.aP = s.bl ^ s.aP;
        s.aZ = s.bT | s.aZ;
        s.aZ = s.bM ^ s.aZ;
        s.cd = s.aZ ^ s.cd;
        s.aZ = s.ci ^ s.y;
        s.bM = s.y & ~s.bq;

        s.bM = s.bU ^ s.bM;
        s.bl = s.y & s.bU;
        s.cb = s.bl ^ s.cb;
        s.bl = s.y & ~s.bF;
        s.bK = s.y ^ s.bK;
        s.bw = s.bT & ~s.bK;

        s.bw = s.bd ^ s.bw;
        s.aR = s.bw ^ s.aR;
        s.bw = s.y & ~s.ci;
        s.bw = s.ci ^ s.bw;
        s.bj = s.y & ~s.bj;
        s.bj = s.bq ^ s.bj;

        s.bd = s.y & ~s.c;
        // bd = y & ~c, so y & ~bd equals y & c, the value aZ held before it absorbed bT. Example:
        // y = 1100, c = 1010 gives bd = 0100 and y & ~bd = 1000 = y & c.
        s.cg = s.y & ~s.bd;
        s.bG = s.bF | s.cg;
        s.bG = s.bv ^ s.bG;
        s.bG = s.bG & ~s.bT;
        s.bG = s.bK ^ s.bG;
        s.cc = s.bG ^ s.cc;
        s.bm = s.cg ^ s.bm;
        s.bl = s.cg ^ s.bl;
        s.cg = s.bd & ~s.bF;

        s.cg = s.bd ^ s.cg;
        s.bG = s.G & ~s.cg;
        s.bK = s.bF | s.bd;
        s.bK = s.bd ^ s.bK;
        s.bK = s.bT & ~s.bK;
        s.bK = s.bv ^ s.bK;
        s.bG = s.bK ^ s.bG;
        s.bK = s.bT | s.bd;
        s.bK = s.bl ^ s.bK;
        s.bK = s.G & s.bK;

        s.bK = s.cg ^ s.bK;
        s.bd = s.bF | s.bd;
        s.bd = s.aN ^ s.bd;
        s.bd = s.bT | s.bd;
        s.bd = s.bm ^ s.bd;
        s.bd = s.bd ^ s.G;
        s.bm = s.y & ~s.ay;
        s.bm = s.aB ^ s.bm;
        s.aN = s.a | s.bm;
        s.aN = s.bj ^ s.aN;
        s.bm = s.a | s.bm;
        s.bm = s.ay ^ s.bm;
        s.bj = s.y & ~s.G;
        s.bj = s.bq ^ s.bj;
        s.bj = s.a | s.bj;
        s.bj = s.bM ^ s.bj;
        s.aB = s.y & ~s.aB;
        s.aB = s.ci ^ s.aB;
        s.aB = s.a | s.aB;
        s.aB = s.cf ^ s.aB;
        // (y & ~G) ^ G equals y | G. Example: y = 1100, G = 1010 gives 0100 ^ 1010 = 1110.
        s.cf = s.y & ~s.G;
        s.cf = s.G ^ s.cf;
        s.ci = s.cf & ~s.a;
        s.ci = s.y ^ s.ci;
        s.cf = s.a | s.cf;
        s.ay = s.y & s.ay;
        s.ay = s.G ^ s.ay;
        s.cf = s.ay ^ s.cf;
        s.bM = s.a | s.ay;
        s.bM = s.aZ ^ s.bM;
        s.bq = s.y & ~s.G;
        s.bq = s.a | s.bq;
        s.bq = s.bw ^ s.bq;
        s.bU = s.y & s.bU;
        s.bU = s.q ^ s.bU;
        s.bU = s.a & s.bU;
        s.bU = s.aZ ^ s.bU;
        s.aJ = s.ch ^ s.aJ;
        s.aJ = s.af | s.aJ;
        s.aJ = s.be ^ s.aJ;
        s.aJ = s.aJ & s.B;
        s.aJ = s.ax ^ s.aJ;
        // S absorbs aJ, and the block that follows mixes S with g, C and K. aJ starts as S & ~g;
        // the later ap & ~g, with ap = g | S, gives that same value again.
        s.S = s.aJ ^ s.S;
        s.aJ = s.S & ~s.g;

        s.ax = s.g & ~s.S;
        s.be = s.ax & ~s.C;
        s.be = s.ax ^ s.be;
        s.be = s.be & ~s.K;
        s.ax = s.ax & ~s.C;
        s.ax = s.aJ ^ s.ax;
        s.ch = s.ax & ~s.K;
        s.ax = s.ax & ~s.K;
        // aZ = S ^ g, cg = S & g, and bl = g & ~cg, which equals g & ~S.
        s.aZ = s.S ^ s.g;
        s.bw = s.aZ & ~s.C;

        s.cg = s.S & s.g;
        s.bl = s.g & ~s.cg;
        s.at = s.bl ^ s.at;
        s.bv = s.C | s.bl;
        s.bv = s.aJ ^ s.bv;
        s.bv = s.bv ^ s.K;
        s.bh = s.bl ^ s.bh;
        s.bE = s.bh & ~s.K;
        s.ax = s.bh ^ s.ax;
        s.n = s.cg ^ s.n;

        s.ce = s.n ^ s.ce;
        s.aO = s.cg & ~s.C;
        s.aO = s.aO & ~s.K;
        s.aO = s.bl ^ s.aO;
        s.bl = s.C | s.cg;
        s.ap = s.g | s.S;
        s.bk = s.ap & ~s.C;
        // (C | ap) ^ ap equals C & ~ap, so bt ends as (C & ~ap) ^ K.
        s.bt = s.C | s.ap;
        s.bt = s.ap ^ s.bt;
        s.bt = s.bt ^ s.K;

        s.ah = s.C | s.ap;
        s.ah = s.aJ ^ s.ah;
        s.au = s.ah ^ s.au;
        s.ah = s.ap & ~s.C;
        s.ah = s.cg ^ s.ah;
        s.ah = s.ah & ~s.K;
        s.aJ = s.ap & ~s.g;
        s.ch = s.aJ ^ s.ch;
        s.bw = s.aJ ^ s.bw;
        s.by = s.bw ^ s.by;

        s.bw = s.K & ~s.bw;
        s.bw = s.bh ^ s.bw;
        s.bh = s.C | s.aJ;
        s.bh = s.cg ^ s.bh;
        s.bE = s.bh ^ s.bE;
        s.bk = s.aJ ^ s.bk;

        s.bk = s.K | s.bk;
        s.bk = s.n ^ s.bk;
        s.ap = s.C | s.ap;
        s.ap = s.aZ ^ s.ap;
        s.ah = s.ap ^ s.ah;
        // W is overwritten here with aA & W. aA and ar have not been written yet, so their
        // incoming values are used, and W's earlier value survives only through the steps above.
        s.W = s.aA & s.W;

        s.W = s.ar ^ s.W;
        s.aI = s.W | s.aI;
        s.aI = s.bB ^ s.aI;
        // b absorbs aI; the block that follows mixes b with r, z, H, j and al, using W, ap, aA and
        // aH as scratch.
        s.b = s.aI ^ s.b;
        s.aI = s.r & s.b;
        s.bB = s.r & ~s.aI;

        s.bB = s.z | s.bB;
        s.bB = s.H & s.bB;
        s.av = s.aI ^ s.av;
        s.av = s.H & ~s.av;
        s.bD = s.av ^ s.bD;
        s.bD = s.al | s.bD;

        // aI ^ (aI & ~z) equals aI & z; H then splits it into aI for the AND and av for the
        // AND-NOT.
        s.av = s.aI & ~s.z;
        s.av = s.aI ^ s.av;
        s.aI = s.H & s.av;
        s.av = s.H & ~s.av;
        s.W = s.b ^ s.r;
        s.ar = s.z | s.W;

        // (z | W) ^ W equals z & ~W, and the ap lines below give W ^ (W & ~z), which equals W & z.
        s.aA = s.z | s.W;
        s.aA = s.W ^ s.aA;
        s.aA = s.H & ~s.aA;
        s.ap = s.W & ~s.z;
        s.ap = s.W ^ s.ap;
        s.aI = s.ap ^ s.aI;
        s.bB = s.ap ^ s.bB;
        s.aH = s.W ^ s.aH;
        s.aA = s.aH ^ s.aA;
        s.aA = s.j | s.aA;
        s.aA = s.bB ^ s.aA;
        s.aA = s.al | s.aA;
        s.bB = s.H & s.aH;
        s.aH = s.aH & ~s.H;
        s.W = s.z | s.W;
        s.W = s.b ^ s.W;
        s.ap = s.b & ~s.r;
        s.ap = s.ap ^ s.z;
        s.aH = s.ap ^ s.aH;
        s.aZ = s.z | s.b;
        s.aZ = s.H & ~s.aZ;

        s.aZ = s.W ^ s.aZ;
        s.aZ = s.aZ & ~s.j;
        s.W = s.b | s.r;
        s.n = s.H & s.W;
        s.n = s.ap ^ s.n;
        s.aZ = s.n ^ s.aZ;
        s.W = s.W & ~s.r;
        s.bB = s.W ^ s.bB;
        s.bB = s.j | s.bB;
        s.bB = s.aI ^ s.bB;
        s.bB = s.al & s.bB;
        s.an = s.b | s.an;
        s.an = s.aT ^ s.an;
        // ai absorbs an, and an is immediately reused for M | ai, where M is the value updated in
        // the t block.
        s.ai = s.an ^ s.ai;
        s.an = s.M | s.ai;
        s.by = s.ai & ~s.by;

        s.by = s.ax ^ s.by;
        s.at = s.ai & s.at;
        s.at = s.be ^ s.at;
        s.at = s.at | s.aa;
        s.be = s.ai & ~s.w;
        s.ax = s.w | s.be;
        s.aQ = s.ai & ~s.aQ;
        s.aQ = s.bE ^ s.aQ;
        s.bl = s.ai & ~s.bl;
        s.bl = s.ch ^ s.bl;
        s.bl = s.aa | s.bl;

        s.ch = s.w | s.ai;
        s.aO = s.ai & s.aO;
        s.aO = s.bv ^ s.aO;
        s.at = s.aO ^ s.at;
        // d absorbs at here. Most reads of d come earlier and see its incoming value; the later
        // ANDs with af and with P ^ af see this new d.
        s.d = s.at ^ s.d;
        s.ah = s.ai & ~s.ah;
        s.ah = s.bw ^ s.ah;
        s.bl = s.ah ^ s.bl;
        s.bl = s.bl ^ s.r;
        s.ah = s.ai & s.w;
        s.bw = s.w & ~s.ai;

        s.at = s.M & ~s.bw;
        s.aO = s.w & ~s.bw;
        s.au = s.ai & s.au;
        s.au = s.bt ^ s.au;
        s.au = s.aa | s.au;
        s.au = s.aQ ^ s.au;
        s.x = s.au ^ s.x;
        s.ce = s.ai & s.ce;
        s.ce = s.bk ^ s.ce;
        s.ce = s.ce & ~s.aa;
        s.ce = s.by ^ s.ce;

        s.f = s.ce ^ s.f;
        s.ce = s.ai ^ s.w;
        s.bx = s.b | s.bx;
        s.bx = s.aC ^ s.bx;
        s.k = s.bx ^ s.k;
        s.bx = s.b & ~s.z;

        s.bx = s.r ^ s.bx;
        s.av = s.bx ^ s.av;
        // (z | b) ^ b equals z & ~b, and aC then keeps the bits of H outside it.
        s.bx = s.z | s.b;
        s.bx = s.b ^ s.bx;
        s.aC = s.H & ~s.bx;
        s.aC = s.ar ^ s.aC;
        s.aC = s.j | s.aC;
        s.bH = s.b | s.bH;
        s.bH = s.bW ^ s.bH;
        s.i = s.bH ^ s.i;

        s.bV = s.i & s.bV;
        s.bV = s.bm ^ s.bV;
        s.bV = s.ak & s.bV;
        s.cb = s.i & s.cb;
        s.cb = s.aB ^ s.cb;
        s.cb = s.cb | s.ak;
        s.ay = s.i & s.ay;
        s.ay = s.bJ ^ s.ay;
        s.ay = s.ak | s.ay;
        s.bq = s.i & s.bq;
        s.bq = s.aN ^ s.bq;
        s.bq = s.bq & ~s.ak;
        s.cf = s.i & s.cf;
        s.cf = s.bj ^ s.cf;
        s.ay = s.cf ^ s.ay;
        s.P = s.ay ^ s.P;
        s.ci = s.i & ~s.ci;
        s.ci = s.bM ^ s.ci;
        s.cb = s.ci ^ s.cb;
        s.B = s.cb ^ s.B;
        // f ^ (f & ~B) equals f & B; alongside it bM = B | f, ay = f ^ B and cf = f & ~B.
        s.cb = s.f & ~s.B;
        s.cb = s.f ^ s.cb;

        s.bM = s.B | s.f;
        s.ay = s.f ^ s.B;
        s.cf = s.f & ~s.B;
        s.bV = s.ci ^ s.bV;
        s.F = s.bV ^ s.F;
        s.bg = s.i & s.bg;

        s.bg = s.bU ^ s.bg;
        s.bq = s.bg ^ s.bq;
        s.aG = s.bq ^ s.aG;
        s.bq = s.f | s.aG;
        s.bg = s.f & ~s.aG;
        s.am = s.am & ~s.b;
        s.am = s.bP ^ s.am;
        s.ag = s.am ^ s.ag;
        s.am = s.Q & s.ag;

        s.bP = s.I ^ s.ag;
        s.bU = s.Q & s.bP;
        s.bV = s.I & ~s.ag;
        s.ci = s.ag | s.bV;
        s.bj = s.I | s.ag;
        s.aN = s.ag & ~s.I;

        // aN = ag & ~I, so ag & ~aN equals ag & I.
        s.bJ = s.ag & ~s.aN;
        s.aB = s.Y & ~s.aN;
        s.bm = s.b & ~s.z;
        s.bH = s.bm & ~s.H;
        s.bH = s.j | s.bH;
        s.bH = s.aH ^ s.bH;
        s.bD = s.bH ^ s.bD;
        // O absorbs bD; O then masks bK, aL, aR and aP, which update p, L and t in turn.
        s.O = s.bD ^ s.O;
        s.bK = s.O & ~s.bK;

        s.bK = s.bG ^ s.bK;
        s.p = s.bK ^ s.p;
        s.bK = s.p & ~s.x;
        s.bG = s.F | s.p;
        s.bD = s.p & s.x;
        s.aL = s.O & ~s.aL;
        s.aL = s.cc ^ s.aL;

        s.aL = s.aL ^ s.b;
        s.cc = s.aL & s.bl;
        s.aR = s.O & ~s.aR;
        s.aR = s.bd ^ s.aR;
        s.L = s.aR ^ s.L;
        s.aR = s.L & ~s.f;
        s.bd = s.f | s.L;

        s.aP = s.O & s.aP;
        s.aP = s.cd ^ s.aP;
        s.t = s.aP ^ s.t;
        s.aP = s.t & ~s.B;
        s.cd = s.B | s.t;
        s.bm = s.H & s.bm;

        s.bm = s.bx ^ s.bm;
        s.bm = s.j | s.bm;
        s.bm = s.av ^ s.bm;
        s.bB = s.bm ^ s.bB;
        // A absorbs bB, and most of the remaining statements combine the new A with I, ag, Q, Y,
        // bF and c.
        s.A = s.bB ^ s.A;
        s.bB = s.A & ~s.bj;

        s.bB = s.Q & s.bB;
        s.av = s.A & ~s.ag;
        s.av = s.Q | s.av;
        s.bj = s.bj ^ s.A;
        s.bB = s.bj ^ s.bB;
        s.bx = s.A & s.I;

        s.bx = s.ag ^ s.bx;
        s.bx = s.Q & s.bx;
        s.bH = s.A & ~s.aN;
        s.bH = s.bV ^ s.bH;
        s.aH = s.Q & s.bH;
        s.aH = s.bJ ^ s.aH;

        s.bW = s.A & s.ci;
        s.bW = s.I ^ s.bW;
        s.am = s.bW ^ s.am;
        s.am = s.Y & s.am;
        s.bW = s.bF | s.A;
        s.ar = s.c | s.bW;

        // c | bF | A XORed with A equals (c | bF) & ~A.
        s.bW = s.c | s.bW;
        s.bW = s.A ^ s.bW;
        s.by = s.A & ~s.I;
        s.by = s.bP ^ s.by;
        s.bk = s.Q & s.by;
        s.by = s.by & ~s.Q;

        s.au = s.A & ~s.bJ;
        s.au = s.ag ^ s.au;
        s.aQ = s.A & s.bF;
        s.bt = s.aQ & ~s.I;
        s.bt = s.bo ^ s.bt;
        s.bt = s.bt & ~s.bb;
        s.bv = s.aQ & ~s.c;
        s.bE = s.aQ ^ s.c;

        s.bE = s.bE | s.I;
        s.bE = s.aQ ^ s.bE;
        s.bE = s.bb | s.bE;
        s.aT = s.A & ~s.aN;
        s.aT = s.aN ^ s.aT;
        s.aT = s.aT & ~s.Q;
        s.aT = s.bH ^ s.aT;
        s.aB = s.aT ^ s.aB;
        s.aT = s.bF ^ s.A;
        s.ar = s.aT ^ s.ar;
        s.bH = s.I & s.ar;
        s.bH = s.bb | s.bH;
        s.ar = s.I & ~s.ar;
        s.aI = s.c | s.aT;
        s.W = s.aI | s.I;
        s.W = s.bW ^ s.W;
        s.bE = s.W ^ s.bE;
        s.bE = s.k & s.bE;
        s.aI = s.aI & ~s.I;
        s.W = s.A & ~s.bF;
        s.aS = s.W ^ s.aS;
        s.aS = s.aS & ~s.bb;
        s.bW = s.W ^ s.c;
        s.W = s.A & ~s.W;
        s.W = s.c | s.W;
        s.W = s.aQ ^ s.W;
        s.W = s.I & ~s.W;
        s.W = s.aT ^ s.W;
        s.n = s.A & s.aN;
        s.n = s.aN ^ s.n;
        s.n = s.Q & ~s.n;
        s.n = s.bj ^ s.n;
        s.am = s.n ^ s.am;
        s.n = s.A & ~s.I;

        s.n = s.ag ^ s.n;
        s.by = s.n ^ s.by;
        s.by = s.Y & ~s.by;
        s.bj = s.Q & ~s.n;
        s.bj = s.au ^ s.bj;
        s.bj = s.Y & s.bj;
        s.au = s.A & ~s.bP;

        s.au = s.bP ^ s.au;
        s.bU = s.au ^ s.bU;
        s.bU = s.Y & ~s.bU;
        s.bU = s.aH ^ s.bU;
        s.bU = s.e | s.bU;
        s.au = s.Q & ~s.au;

        s.aH = s.A & ~s.bV;
        s.aH = s.bP ^ s.aH;
        s.aH = s.Q | s.aH;
        s.aH = s.n ^ s.aH;
        s.bj = s.aH ^ s.bj;
        s.bU = s.bj ^ s.bU;

        s.h = s.bU ^ s.h;
        s.bG = s.h & s.bG;
        s.bU = s.A & ~s.I;
        s.bU = s.bJ ^ s.bU;
        s.bJ = s.Q & ~s.bU;
        s.bJ = s.bU ^ s.bJ;

        s.bU = s.A & s.ag;
        s.bU = s.bP ^ s.bU;
        s.bP = s.Q & s.bU;
        s.bP = s.I ^ s.bP;
        s.bP = s.Y & s.bP;
        s.bP = s.bx ^ s.bP;

        s.bP = s.e | s.bP;
        s.av = s.bU ^ s.av;
        s.by = s.av ^ s.by;
        s.bP = s.by ^ s.bP;
        // v absorbs bP; bP is then reused for L & ~v, so L & ~bP just after equals L & v.
        s.v = s.bP ^ s.v;
        s.bP = s.L & ~s.v;

        s.by = s.L & ~s.bP;
        s.bd = s.bP ^ s.bd;
        s.bd = s.bd & ~s.aG;
        s.bd = s.v ^ s.bd;
        s.av = s.f | s.bP;
        s.av = s.L ^ s.av;

        s.av = s.aG | s.av;
        s.bU = s.f | s.bP;
        s.bx = s.bP & ~s.f;
        s.bj = s.v & ~s.L;
        s.aH = s.f | s.bj;
        s.n = s.f | s.bj;

        s.n = s.by ^ s.n;
        s.by = s.L | s.bj;
        s.aH = s.by ^ s.aH;
        s.aH = s.aG | s.aH;
        s.by = s.by & ~s.f;
        s.by = s.v ^ s.by;
        s.aH = s.by ^ s.aH;
        s.bj = s.bj & ~s.f;
        s.bj = s.bP ^ s.bj;
        s.bg = s.bj ^ s.bg;

        s.bj = s.L | s.v;
        s.aR = s.bj ^ s.aR;
        s.bj = s.aG & ~s.aR;
        s.bj = s.v ^ s.bj;
        s.av = s.aR ^ s.av;
        s.aR = s.v ^ s.f;

        s.bP = s.aR | s.aG;
        s.bP = s.bx ^ s.bP;
        s.aR = s.aR | s.aG;
        s.aR = s.n ^ s.aR;
        s.n = s.v ^ s.L;
        s.bU = s.n ^ s.bU;

        s.bq = s.bU ^ s.bq;
        s.bU = s.A & s.ci;
        s.au = s.bU ^ s.au;
        s.au = s.Y & s.au;
        s.au = s.bB ^ s.au;
        s.au = s.au & ~s.e;

        s.au = s.aB ^ s.au;
        // af absorbs au again; au and aB both take af & ~P, while bB, bU and by all take af & P.
        s.af = s.au ^ s.af;
        s.au = s.af & ~s.P;
        s.aB = s.af & ~s.P;
        s.bB = s.af & s.P;
        s.bU = s.af & s.P;

        s.n = s.af & s.d;
        s.bx = s.P ^ s.af;
        s.bx = s.d & s.bx;
        s.by = s.af & s.P;
        s.ci = s.A & s.ci;
        s.ci = s.bV ^ s.ci;

        s.bk = s.ci ^ s.bk;
        s.bk = s.Y & ~s.bk;
        s.bk = s.bJ ^ s.bk;
        s.bk = s.bk & ~s.e;
        s.bk = s.am ^ s.bk;
        s.V = s.bk ^ s.V;

        // With bk = bF & ~A, bk | A equals bF | A.
        s.bk = s.bF & ~s.A;
        s.am = s.bk | s.A;
        s.bJ = s.am & ~s.c;
        s.bJ = s.bF ^ s.bJ;
        s.aI = s.bJ ^ s.aI;
        s.bH = s.aI ^ s.bH;

        s.bE = s.bH ^ s.bE;
        // bE absorbs z; bH and ci both take bl | bE, and aI and bV both take bE & ~bl.
        s.bE = s.bE ^ s.z;
        s.bH = s.bl | s.bE;
        s.aI = s.bE & ~s.bl;
        s.ci = s.bl | s.bE;
        s.bV = s.bE & ~s.bl;

        s.ar = s.bJ ^ s.ar;
        s.am = s.am & ~s.c;
        s.am = s.am & ~s.I;
        s.am = s.bv ^ s.am;
        s.am = s.k & ~s.am;
        s.bL = s.bk ^ s.bL;

        s.bL = s.bL | s.I;
        s.bL = s.c ^ s.bL;
        s.bL = s.bb | s.bL;
        s.bv = s.c | s.bk;
        s.bv = s.bF ^ s.bv;
        s.aN = s.I & s.bv;

        s.aN = s.bW ^ s.aN;
        s.aN = s.aN & ~s.bb;
        s.aN = s.W ^ s.aN;
        s.bv = s.bv & ~s.I;
        s.bv = s.aT ^ s.bv;
        s.bL = s.bv ^ s.bL;

        s.bv = s.bk & ~s.c;
        s.bv = s.bk ^ s.bv;
        s.bv = s.I & s.bv;
        s.bv = s.bo ^ s.bv;
        s.bt = s.bv ^ s.bt;
        s.bt = s.k & ~s.bt;

        s.bt = s.aN ^ s.bt;
        // N absorbs bt, and the method closes by storing N & ~F in bt and bv, F ^ N in aN, N & F
        // in bo and W, and aT ^ (c | bk) in ap.
        s.N = s.bt ^ s.N;
        s.bt = s.N & ~s.F;
        s.aN = s.F ^ s.N;
        s.bv = s.N & ~s.F;
        s.bo = s.N & s.F;
        s.W = s.N & s.F;
        s.ap = s.c | s.bk;
        s.ap = s.aT ^ s.ap;
    }

}
