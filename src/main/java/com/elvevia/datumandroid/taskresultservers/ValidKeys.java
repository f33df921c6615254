package com.elvevia.datumandroid.taskresultservers;

public class ValidKeys {
}
