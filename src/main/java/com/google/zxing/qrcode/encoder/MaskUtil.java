/*
 * Scores a QR code matrix under one mask and reports which cells a mask pattern flips. Each
 * penalty rule scans a ByteMatrix that holds 1 for dark and 0 for light, and returns a weighted
 * count. Rule 1 runs one shared helper over the rows and then over the columns, and rule 3 relies
 * on two range checks that clamp to the matrix edge. None of the methods keeps state between
 * calls.
 */
package com.google.zxing.qrcode.encoder;

public final class MaskUtil {
    // Total penalty for long runs of same-colored cells, horizontally and vertically.
    static int applyMaskPenaltyRule1(ByteMatrix matrix) {
        return applyMaskPenaltyRule1Internal(matrix, true) + applyMaskPenaltyRule1Internal(matrix, false);
    }

    // Penalty for 2x2 blocks of the same color.
    static int applyMaskPenaltyRule2(ByteMatrix matrix) {
        int i;
        int result = 0;
        byte[][] array = matrix.getArray();
        int columns = matrix.getWidth();
        int rows = matrix.getHeight();
        // Both loops stop one short of the edge because each block also reads the next row and
        // column. Overlapping blocks all count, so a solid 3x3 area holds 4 blocks and scores 12.
        for (i = 0; i < rows - 1; i++) {
            byte[] valArray = array[i];
            for (int j = 0; j < columns - 1; j++) {
                byte value = valArray[j];
                if (value == valArray[j + 1] && value == array[i + 1][j] && value == array[i + 1][j + 1]) {
                    result++;
                }
            }
        }
        return result * 3;
    }

    // Penalty for finder-like 1:1:3:1:1 patterns with light space on one side.
    static int applyMaskPenaltyRule3(ByteMatrix matrix) {
        int result = 0;
        byte[][] array = matrix.getArray();
        int columns = matrix.getWidth();
        int rows = matrix.getHeight();
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                byte[] valArray = array[y];
                // Needs seven cells from x (dark, light, three dark, light, dark) plus four light
                // cells just before or just after them. The ranges are clamped, so at x = 0 the
                // range before is empty and counts as light.
                if (x + 6 < columns && valArray[x] == (byte) 1 && valArray[x + 1] == (byte) 0 && valArray[x + 2] == (byte) 1 && valArray[x + 3] == (byte) 1 && valArray[x + 4] == (byte) 1 && valArray[x + 5] == (byte) 0 && valArray[x + 6] == (byte) 1 && (isWhiteHorizontal(valArray, x - 4, x) || isWhiteHorizontal(valArray, x + 7, x + 11))) {
                    result++;
                }
                // Same test down column x, using the rows above or below.
                if (y + 6 < rows && array[y][x] == (byte) 1 && array[y + 1][x] == (byte) 0 && array[y + 2][x] == (byte) 1 && array[y + 3][x] == (byte) 1 && array[y + 4][x] == (byte) 1 && array[y + 5][x] == (byte) 0 && array[y + 6][x] == (byte) 1 && (isWhiteVertical(array, x, y - 4, y) || isWhiteVertical(array, x, y + 7, y + 11))) {
                    result++;
                }
            }
        }
        return result * 40;
    }

    // True when no dark cell lies in the clamped range of the row.
    private static boolean isWhiteHorizontal(byte[] array, int from, int to) {
        // A range that is empty after clamping returns true.
        for (int i = Math.max(from, 0); i < Math.min(to, array.length); i++) {
            if (array[i] == (byte) 1) {
                return false;
            }
        }
        return true;
    }

    // True when no dark cell lies in the clamped row range of the column.
    private static boolean isWhiteVertical(byte[][] array, int columnNumber, int start_row, int end_row) {
        // The end bound is clamped against array.length, which is the row count.
        for (int i = Math.max(start_row, 0); i < Math.min(end_row, array.length); i++) {
            if (array[i][columnNumber] == (byte) 1) {
                return false;
            }
        }
        return true;
    }

    // Penalty for an unbalanced ratio of dark to light cells.
    static int applyMaskPenaltyRule4(ByteMatrix matrix) {
        int numDark = 0;
        byte[][] array = matrix.getArray();
        int columns = matrix.getWidth();
        int rows = matrix.getHeight();
        for (int y = 0; y < rows; y++) {
            byte[] valArray = array[y];
            for (int x = 0; x < columns; x++) {
                if (valArray[x] == (byte) 1) {
                    numDark++;
                }
            }
        }
        int numTotal = matrix.getHeight() * matrix.getWidth();
        // Adds 10 for each full 5% by which the dark share is off from half. In a 21x21 matrix
        // with 150 dark cells, |300 - 441| * 10 = 1410, and 1410 / 441 = 3 by integer division,
        // giving 30; with 200 dark cells, 410 / 441 = 0.
        return (Math.abs((numDark << 1) - numTotal) * 10) / numTotal * 10;
    }

    // Whether the given mask pattern applies to the cell at (j, i).
    static boolean getDataMaskBit(int maskPattern, int j, int i) {
        int intermediate;
        switch (maskPattern) {
            case 0:
                intermediate = (i + j) & 1;
                break;
            case 1:
                intermediate = i & 1;
                break;
            case 2:
                intermediate = j % 3;
                break;
            case 3:
                intermediate = (i + j) % 3;
                break;
            case 4:
                intermediate = ((i / 2) + (j / 3)) & 1;
                break;
            case 5:
                intermediate = (i * j) % 3;
                // Unlike patterns 6 and 7, the sum is not reduced with & 1, so it is zero only
                // when i * j is a multiple of 6: i = 2, j = 3 gives 0 + 0, but i = 1, j = 3 gives
                // 0 + 1.
                intermediate += (i * j) & 1;
                break;
            case 6:
                intermediate = (i * j) % 3;
                intermediate = ((i * j) & 1) + intermediate;
                intermediate &= 1;
                break;
            case 7:
                intermediate = ((i * j) % 3) + ((i + j) & 1);
                intermediate &= 1;
                break;
            default:
                // Only 0 through 7 are valid; any other value throws.
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        // Zero means the cell is masked: pattern 0 at j = 1, i = 1 gives 2 & 1 = 0, so it returns
        // true.
        if (intermediate == 0) {
            return true;
        }
        return false;
    }

    // Penalty for runs of five or more same-colored cells in one direction.
    private static int applyMaskPenaltyRule1Internal(ByteMatrix matrix, boolean isHorizonal) {
        int numPenalties = 0;
        int olNum = isHorizonal ? matrix.getHeight() : matrix.getWidth();
        int innerolNum = isHorizonal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        for (int i = 0; i < olNum; i++) {
            // Starting at -1 makes the first cell of a line of 0s and 1s open a new run of length
            // 1.
            byte currentByte = (byte) -1;
            int numSameBitCells = 0;
            for (int j = 0; j < innerolNum; j++) {
                byte bit;
                if (isHorizonal) {
                    bit = array[i][j];
                } else {
                    bit = array[j][i];
                }
                if (bit == currentByte) {
                    numSameBitCells++;
                } else {
                    if (numSameBitCells >= 5) {
                        // A finished run of 5 scores 3, and each extra cell adds 1, so a run of 6
                        // scores 4.
                        numPenalties += 3 + (numSameBitCells - 5);
                    }
                    numSameBitCells = 1;
                    currentByte = bit;
                }
            }
            // The last run in a line has no differing cell after it, so it is scored here; a line
            // of 7 equal cells scores 5.
            if (numSameBitCells >= 5) {
                numPenalties += 3 + (numSameBitCells - 5);
            }
        }
        return numPenalties;
    }
}
