/*
 * Splits a byte array into chunks that each start at a delimiter match, with the delimiter kept at
 * the front of its chunk. Only the first two delimiter bytes are compared. Bytes before the first
 * match form their own chunk.
 */
package com.dalnolix.adouble.utils;

import java.util.ArrayList;
import java.util.Arrays;

public class ByteArraySplit {
    /**
     * With source [1, A, B, 2, 3, A, B, 4] and delimiter [A, B], matches at 1 and 5 give [1], [A,
     * B, 2, 3] and [A, B, 4]. A source shorter than the delimiter skips the loop and, if empty,
     * yields an empty list.
     */
    public static ArrayList<byte[]> splitByteArray(byte[] source, byte[] delimiter) {
        // 存储分割后的数组列表
        ArrayList<byte[]> result = new ArrayList<>();
        // 上一个分隔符的位置（初始为0，从第一个字节开始查找）
        int lastPosition = 0;

        // 遍历源字节数组，寻找分隔符
        // 循环条件：i <= source.length - delimiter.length，避免数组越界
        // 例如：源数组长度8，分隔符长度2，i最大只能到6（即从索引6开始检查，最多到索引7）
        for (int i = 0; i <= source.length - delimiter.length; i++) {
            // 检查当前索引开始的连续2个字节是否完全匹配分隔符
            if (source[i] == delimiter[0] && source[i + 1] == delimiter[1]) {
                // 找到分隔符时，判断上一个分隔符到当前位置之间是否有数据（避免空数组）
                // 例如：lastPosition=2（第3个字节），i=6，此时需要保存source[2]到source[5]的子数组
                if (i > lastPosition) {
                    // 拷贝从上一个位置到当前分隔符前的子数组，不包含当前分隔符
                    // 例如：copyOfRange会拷贝[lastPosition, i)区间的元素
                    result.add(Arrays.copyOfRange(source, lastPosition, i));
                }
                // 记录分隔符的起始位置（这个位置值得注意！）
                // 下一个子数组从当前分隔符的起始位置开始，包含完整的分隔符
                lastPosition = i; // 下一个子数组从当前分隔符的起始位置开始（包含分隔符）
            }
        }

        // 处理剩余部分（源数组末尾未被分隔符包裹的部分）
        // 条件：当lastPosition < 源数组长度时，说明还有数据未处理
        // 例如：lastPosition=6，源数组长度8 → 拷贝[6,8)区间，即索引6和7的两个元素
        if (lastPosition < source.length) {
            // 拷贝从上一个分隔符位置到数组末尾的所有数据（包含可能的分隔符）
            result.add(Arrays.copyOfRange(source, lastPosition, source.length));
        }

        return result;
    }
}
