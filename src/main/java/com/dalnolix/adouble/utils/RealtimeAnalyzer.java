/*
 * Turns a block of mono samples into peak magnitudes for 2048 log-spaced bands from 20 Hz to 22050
 * Hz. The constructor fixes the band edges once. analyse windows the samples, runs the TarsosDSP
 * FFT, weights the bin magnitudes by frequency and keeps each band's largest value. It returns its
 * own spectrumBuffer, so each call overwrites the array handed out by the previous one.
 */
package com.dalnolix.adouble.utils;

import be.tarsos.dsp.util.fft.FFT;

import java.util.ArrayList;
import java.util.List;

public class RealtimeAnalyzer {
    private final FFT fft;
    private final List<float[]> bands;
    private final float[][] spectrumBuffer;
    private final int frequencyBands = 2048;
    private final float startFrequency = 20.0f;
    private final float endFrequency = 22050.0f;
    private final float spectrumSmooth = 0.5f;
    private final int fftSize;


    public RealtimeAnalyzer(int fftSize) {
        this.fftSize = fftSize;
        fft = new FFT(fftSize);
        bands = new ArrayList<>();
        // log2 step between adjacent band edges
        float stepPower = (float) (Math.log(endFrequency / startFrequency) / Math.log(2) / frequencyBands);
        float previousFreq = startFrequency;
        for (int i = 0; i < frequencyBands; i++) {
            // The last edge is pinned to endFrequency so rounding in the repeated multiplication
            // cannot leave the top short.
            float nextFreq = (i == frequencyBands - 1) ? endFrequency : previousFreq * (float) Math.pow(2, stepPower);
            bands.add(new float[]{previousFreq, nextFreq});
            previousFreq = nextFreq;
        }
        spectrumBuffer = new float[2][bands.size()];
    }
    public float[][] analyse(float[] monoBuffer, int sampleRate) {
        float[] buffer = new float[fftSize * 2];
        System.arraycopy(monoBuffer, 0, buffer, 0, fftSize);
        for (int i = 0; i < fftSize; i++) {
            // Hann window: the weight is 0 at both ends and near 1 in the middle.
            buffer[i] *= 0.5 * (1 - Math.cos(2 * Math.PI * i / (fftSize - 1)));
        }
        fft.forwardTransform(buffer);
        float[] amplitude = new float[fftSize / 2];
        for (int i = 0; i < fftSize / 2; i++) {
            float re = buffer[i * 2];
            float im = buffer[i * 2 + 1];
            amplitude[i] = (float) Math.sqrt(re * re + im * im);
        }
        float[] weighting = createFrequencyWeights(sampleRate);
        for (int i = 0; i < amplitude.length; i++) {
            amplitude[i] *= weighting[i];
        }
        // Both rows receive the same band maxima.
        for (int i = 0; i < spectrumBuffer.length; i++) {
            for (int j = 0; j < bands.size(); j++) {
                float[] currentBand = bands.get(j);
                float sampleFreq = (float) sampleRate / fftSize;
                spectrumBuffer[i][j] = findMaxAmplitude(currentBand[0], currentBand[1], amplitude, sampleFreq);
            }
        }
        return spectrumBuffer;
    }

    private float[] createFrequencyWeights(float sampleRate) {
        float[] frequencyWeights = new float[fftSize / 2];
        // Bin frequencies follow the sampleRate analyse gets; at 44100 Hz with fftSize 2048 each
        // bin is about 21.5 Hz wide.
        float frequencyIndex = sampleRate / fftSize;
        float sqr12194Square = (float) Math.pow(12194.217, 2);
        float sqr20Square = (float) Math.pow(20.598997, 2);
        float sqr107Square = (float) Math.pow(107.65265, 2);
        float sqr737Square = (float) Math.pow(737.86223, 2);

        for (int i = 0; i < fftSize / 2; i++) {
            float currentFrequency = i * frequencyIndex;
            float currentFrequencySqr = currentFrequency * currentFrequency;
            // The weight follows the A-weighting curve; bin 0 gets weight 0 because its squared
            // frequency sits in the numerator.
            frequencyWeights[i] = sqr12194Square * currentFrequencySqr * currentFrequencySqr * 1.2589f / ((currentFrequencySqr + sqr20Square) * (float) Math.sqrt((currentFrequencySqr + sqr107Square) * (currentFrequencySqr + sqr737Square)) * (currentFrequencySqr + sqr12194Square));
        }
        return frequencyWeights;
    }

    private float findMaxAmplitude(float lowFrequency, float highFrequency, float[] amplitudeBuffer, float sampleFreq) {
        // At 44100 Hz and fftSize 2048, the 20 to 20.07 Hz band maps to bin 1 at both ends, so
        // neighbouring narrow low bands repeat one bin. With a lower sampleRate, high bands start
        // past the last bin, the loop never runs and they read 0.
        int startIdx = Math.round(lowFrequency / sampleFreq);
        int endIdx = Math.round(highFrequency / sampleFreq);
        endIdx = Math.min(endIdx, amplitudeBuffer.length - 1);
        float maxAmplitude = 0;
        for (int i = startIdx; i <= endIdx; i++) {
            maxAmplitude = Math.max(maxAmplitude, amplitudeBuffer[i]);
        }
        return maxAmplitude;
    }
}
