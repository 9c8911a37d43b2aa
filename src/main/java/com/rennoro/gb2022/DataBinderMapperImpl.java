/*
 * Data-binding mapper that declares no bindings of its own and returns the base adapters mapper as
 * its single dependency from collectDependencies.
 */
package com.rennoro.gb2022;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl
        extends DataBinderMapper
{
    @Override
    public List<DataBinderMapper> collectDependencies()
    {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    static
    {
        new SparseIntArray(0);
    }
}
