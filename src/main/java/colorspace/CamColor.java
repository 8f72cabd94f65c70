/*
 * Converts packed ARGB colors to and from a color appearance form. fromArgb linearizes a pixel,
 * then passes it through two 3×3 matrices, per-channel adaptation and compression to reach hue,
 * chroma and lightness under ViewingConditions.DEFAULT. fromJch builds the same form directly from
 * those three values. toArgb runs the chain backwards under the conditions it is given. Only hue,
 * chroma and lightness feed toArgb.
 */
package colorspace;

import android.graphics.Color;

import colorconversion.ColorConversion;

public final class CamColor {
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Holds 1.7J/(1+0.007J) for lightness J; J=50 gives 85/1.35, about 62.96.
     */
    public final float brightness;
    /**
     * This field and the next hold M*·cos(hue) and M*·sin(hue), M* being the log-compressed
     * colorfulness.
     */
    public final float colorfulness;
    public final float saturation;

    public CamColor(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    public static CamColor fromArgb(int pixel) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float linR = ColorMatrices.linearize(Color.red(pixel));
        float linG = ColorMatrices.linearize(Color.green(pixel));
        float linB = ColorMatrices.linearize(Color.blue(pixel));

        float[][] lmsMat = ColorMatrices.linearToXyz;
        // Linear RGB is multiplied by linearToXyz, the XYZ result by xyzToCone, and each response
        // is then scaled by its rgbD factor.
        float x = (lmsMat[0][2] * linB) + ((lmsMat[0][1] * linG) + (lmsMat[0][0] * linR));
        float y = (lmsMat[1][2] * linB) + ((lmsMat[1][1] * linG) + (lmsMat[1][0] * linR));
        float z = (lmsMat[2][2] * linB) + ((lmsMat[2][1] * linG) + (lmsMat[2][0] * linR));

        float[][] lmsRespMat = ColorMatrices.xyzToCone;
        float rVal = (lmsRespMat[0][2] * z) + ((lmsRespMat[0][1] * y) + (lmsRespMat[0][0] * x));
        float gVal = (lmsRespMat[1][2] * z) + ((lmsRespMat[1][1] * y) + (lmsRespMat[1][0] * x));
        float bVal = (lmsRespMat[2][2] * z) + ((lmsRespMat[2][1] * y) + (lmsRespMat[2][0] * x));

        float[] rgbDArr = viewingConditions.rgbD;
        float rD = rgbDArr[0] * rVal;
        float gD = rgbDArr[1] * gVal;
        float bD = rgbDArr[2] * bVal;

        float fl2 = viewingConditions.fl;
        // Magnitudes are compressed as (FL·|x|/100)^0.42; signum restores the sign below, so
        // negative responses stay negative.
        float rAF = (float) Math.pow((fl2 * Math.abs(rD)) / 100.0d, 0.42d);
        float gAF = (float) Math.pow((Math.abs(gD) * fl2) / 100.0d, 0.42d);
        float bAF = (float) Math.pow((Math.abs(bD) * fl2) / 100.0d, 0.42d);

        // 400·x/(x+27.13) keeps each magnitude below 400; x=27.13 gives 200.
        float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);

        // Opponent a=(11R−12G+B)/11 and b=(R+G−2B)/9; p is the weighted achromatic sum.
        float af = (float) ((gA * (-12.0d)) + (rA * 11.0d) + bA) / 11.0f;
        float bfVal = (float) (rA + gA + (bA * (-2.0d))) / 9.0f;
        float uAValue = ((21.0f * bA) + ((20.0f * rA) + (20.0f * gA))) / 20.0f;
        float pAValue = ((40.0f * rA) + (20.0f * gA) + bA) / 20.0f;

        // atan2 returns a value in [−π, π], so negative degrees get 360 added: −30° becomes 330°.
        float atanAngle = (float) Math.atan2(bfVal, af);
        float atan2DegVal = (atanAngle * 180.0f) / 3.1415927f;
        if (atan2DegVal < 0.0f) {
            atan2DegVal += 360.0f;
        } else if (atan2DegVal >= 360.0f) {
            atan2DegVal -= 360.0f;
        }
        float hueR = (atan2DegVal * 3.1415927f) / 180.0f;

        // J = 100·(A/aw)^(c·z) with A = p·nbb; A equal to aw gives J = 100.
        float acVal = pAValue * viewingConditions.nbb;
        float aidVal = viewingConditions.aw;
        float jVal = (float) Math.pow(acVal / aidVal, viewingConditions.z * viewingConditions.c) * 100.0f;

        // Eccentricity is (cos(h+2)+3.8)/4 with h in radians; hues below 20.14° are raised by 360°
        // first.
        float csc = (float) (Math.cos((atan2DegVal < 20.14d ? atan2DegVal + 360.0f : atan2DegVal) * 3.141592653589793d / 180.0d + 2.0d) + 3.8d) * 0.25f;
        // 3846.1538 is 50000/13.
        float tVal = csc * 3846.1538f * viewingConditions.nc * viewingConditions.ncb * ((float) Math.sqrt((af * af) + (bfVal * bfVal))) / (uAValue + 0.305f);
        float alpha = (float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d) * ((float) Math.pow(tVal, 0.9d));

        float cVal = alpha * ((float) Math.sqrt((jVal / 100.0d)));
        float mVal = viewingConditions.flRoot * cVal;
        // M* = ln(1+0.0228·M)/0.0228, 43.85965 being 1/0.0228; M=0 gives 0.
        float mVal2 = (float) Math.log((mVal * 0.0228f) + 1.0f) * 43.85965f;

        float mVal3 = mVal2 * ((float) Math.cos(hueR));
        float pVal = mVal2 * ((float) Math.sin(hueR));

        return new CamColor(atan2DegVal, cVal, jVal, (1.7f * jVal) / (0.007f * jVal + 1.0f), mVal3, pVal);
    }

    /**
     * The hue is stored as given, not wrapped into [0, 360).
     */
    public static CamColor fromJch(float j, float c, float h) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float qw = (1.7f * j) / (0.007f * j + 1.0f);
        float mVal = viewingConditions.flRoot * c;
        float mStar = (float) Math.log((mVal * 0.0228d) + 1.0d) * 43.85965f;
        float hRad = (3.1415927f * h) / 180.0f;
        float afC = mStar * ((float) Math.cos(hRad));
        float bfS = mStar * ((float) Math.sin(hRad));
        return new CamColor(h, c, j, qw, afC, bfS);
    }

    public int toArgb(ViewingConditions viewingConditions) {
        // Recovers alpha = C/sqrt(J/100); zero chroma or lightness gives 0, so J=0 never divides
        // by zero.
        float dec = (this.chroma == 0.0f || this.lightness == 0.0f) ? 0.0f : this.chroma / ((float) Math.sqrt(this.lightness / 100.0d));
        // Undoes the alpha step: t = (alpha/(1.64−0.29^n)^0.73)^(1/0.9).
        float dec2 = (float) Math.pow(dec / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d), 1.1111111111111112d);
        float hueRadians = (3.1415927f * this.hue) / 180.0f;
        float ein = (float) (Math.cos(2.0d + hueRadians) + 3.8d) * 0.25f;

        // (J/100)^(1/(c·z)) inverts the lightness power to give A/aw; dividing by nbb next
        // recovers p.
        float trv = (float) Math.pow(this.lightness / 100.0d, 1.0d / viewingConditions.c / viewingConditions.z);

        float acbb = viewingConditions.aw * trv;
        float ac = ein * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float abv = acbb / viewingConditions.nbb;

        float sinHA = (float) Math.sin(hueRadians);
        float cosHA = (float) Math.cos(hueRadians);
        // Solves for the scale gamma from p, t and hue; multiplied by the cosine and sine of the
        // hue it gives a and b.
        float abc = ((abv + 0.305f) * 23.0f * dec2) / ((((23.0f * ac) + ((11.0f * dec2) * cosHA)) + ((108.0f * dec2) * sinHA)));

        float af = abc * cosHA;
        float bfv = abc * sinHA;

        // Fixed combinations over 1403 turn p, a and b back into compressed cone responses.
        float r = (((abv * 460.0f) + (af * 451.0f)) + (bfv * 288.0f)) / 1403.0f;
        float g = (((abv * 460.0f) - (af * 891.0f)) - (bfv * 261.0f)) / 1403.0f;
        float bk = (((abv * 460.0f) - (af * 220.0f)) - (bfv * 6300.0f)) / 1403.0f;

        // Inverts the hyperbolic step: 27.13|x|/(400−|x|), floored at 0, raised to 1/0.42 and
        // scaled by 100/FL with the sign of x; |x|=200 gives a base of 27.13.
        float r1 = (float) Math.max(0.0d, (Math.abs(r) * 27.13d) / (400.0d - Math.abs(r)));
        float r2 = Math.signum(r) * (100.0f / viewingConditions.fl) * ((float) Math.pow(r1, 2.380952380952381d));
        float g1 = (float) Math.max(0.0d, (Math.abs(g) * 27.13d) / (400.0d - Math.abs(g)));
        float g2 = Math.signum(g) * (100.0f / viewingConditions.fl) * ((float) Math.pow(g1, 2.380952380952381d));
        float b1 = (float) Math.max(0.0d, (Math.abs(bk) * 27.13d) / (400.0d - Math.abs(bk)));
        float b2 = Math.signum(bk) * (100.0f / viewingConditions.fl) * ((float) Math.pow(b1, 2.380952380952381d));

        float[] vcG = viewingConditions.rgbD;
        // Divides out rgbD; coneToXyz and xyzToArgb then produce the packed color.
        float rC = r2 / vcG[0];
        float gC = g2 / vcG[1];
        float bC = b2 / vcG[2];

        float[][] mF = ColorMatrices.coneToXyz;

        float xFdi = (mF[0][2] * bC) + ((mF[0][1] * gC) + (mF[0][0] * rC));
        float yFdi = (mF[1][2] * bC) + ((mF[1][1] * gC) + (mF[1][0] * rC));
        float zFdi = (mF[2][2] * bC) + ((mF[2][1] * gC) + (mF[2][0] * rC));

        return ColorConversion.xyzToArgb(xFdi, yFdi, zFdi);
    }
}
