package com.vellator.dialog;

/**
 * The names of an appearance's icon archives (mainArchive to stateArchive) and of the icons in
 * them: the main (openIcon, b to p), tool (q to E), icon (F to ah, ay to aQ) and state archives
 * (ai to ax, five variants each). The bundled archives themselves are not in the tree.
 */
public final class AppearanceNames {
	public String mainArchive = "main.zip";
	public String toolArchive = "tool.zip";
	public String iconArchive = "icon.zip";
	public String imageArchive = "image.zip";
	public String applicationArchive = "application.zip";
	public String stateArchive = "state.zip";
	public String openIcon = "a.gif", b = "b.gif", c = "c.gif", d = "d.gif", e = "e.gif", f = "f.gif", g = "g.gif", h = "h.gif";
	public String i = "i.gif", j = "j.gif", k = "k.gif", l = "l.gif", m = "m.gif", n = "n.gif", o = "o.gif", p = "p.gif";
	public String q = "q.gif", r = "r.gif", s = "s.gif", t = "t.gif", u = "u.gif", v = "v.gif", w = "w.gif", x = "x.gif";
	public String y = "y.gif", z = "z.gif", A = "A.gif", B = "B.gif", C = "C.gif", D = "D.gif", E = "E.gif", F = "F.gif";
	public String G = "G.gif", H = "H.gif", I = "I.gif", J = "J.gif", K = "K.gif", L = "L.gif", M = "M.gif", N = "N.gif";
	public String O = "O.gif", P = "P.gif", Q = "Q.gif", R = "R.gif", S = "S.gif", T = "T.gif", U = "U.gif", V = "V.gif";
	public String W = "W.gif", X = "X.gif", Y = "Y.gif", Z = "Z.gif", aa = "aa.gif", ab = "ab.gif", ac = "ac.gif", ad = "ad.gif";
	public String ae = "ae.gif", af = "af.gif", ag = "ag.gif", ah = "ah.gif", ay = "ay.gif", az = "az.gif", aA = "aA.gif", aB = "aB.gif";
	public String aC = "aC.gif", aD = "aD.gif", aE = "aE.gif", aF = "aF.gif", aG = "aG.gif", aH = "aH.gif", aI = "aI.gif", aJ = "aJ.gif";
	public String aK = "aK.gif", aL = "aL.gif", aM = "aM.gif", aN = "aN.gif", aO = "aO.gif", aP = "aP.gif", aQ = "aQ.gif";
	public String[] ai = {"ai1.gif", "ai2.gif", "ai3.gif", "ai4.gif", "ai5.gif"};
	public String[] aj = {"aj1.gif", "aj2.gif", "aj3.gif", "aj4.gif", "aj5.gif"};
	public String[] ak = {"ak1.gif", "ak2.gif", "ak3.gif", "ak4.gif", "ak5.gif"};
	public String[] al = {"al1.gif", "al2.gif", "al3.gif", "al4.gif", "al5.gif"};
	public String[] am = {"am1.gif", "am2.gif", "am3.gif", "am4.gif", "am5.gif"};
	public String[] an = {"an1.gif", "an2.gif", "an3.gif", "an4.gif", "an5.gif"};
	public String[] ao = {"ao1.gif", "ao2.gif", "ao3.gif", "ao4.gif", "ao5.gif"};
	public String[] ap = {"ap1.gif", "ap2.gif", "ap3.gif", "ap4.gif", "ap5.gif"};
	public String[] aq = {"aq1.gif", "aq2.gif", "aq3.gif", "aq4.gif", "aq5.gif"};
	public String[] ar = {"ar1.gif", "ar2.gif", "ar3.gif", "ar4.gif", "ar5.gif"};
	public String[] as = {"as1.gif", "as2.gif", "as3.gif", "as4.gif", "as5.gif"};
	public String[] at = {"at1.gif", "at2.gif", "at3.gif", "at4.gif", "at5.gif"};
	public String[] au = {"au1.gif", "au2.gif", "au3.gif", "au4.gif", "au5.gif"};
	public String[] av = {"av1.gif", "av2.gif", "av3.gif", "av4.gif", "av5.gif"};
	public String[] aw = {"aw1.gif", "aw2.gif", "aw3.gif", "aw4.gif", "aw5.gif"};
	public String[] ax = {"ax1.gif", "ax2.gif", "ax3.gif", "ax4.gif", "ax5.gif"};
}
